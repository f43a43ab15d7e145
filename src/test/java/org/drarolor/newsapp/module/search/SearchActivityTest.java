/*
 * Tests SearchActivity's keyword search over titles and authors, its saved history and its name
 * suggestions. start() waits until SearchHistoryManager holds both author and source names, which
 * arrive asynchronously after the activity starts. enter() types a keyword and sends the enter
 * key's release to the edit field, and waitForResults() waits for the result list's adapter and
 * the has-result layout. The cases then read rows built from the adapters, along with the history
 * kept for each search type.
 */
package org.drarolor.newsapp.module.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.TestSupport;
import org.drarolor.newsapp.article.ArticleReadActivity;
import org.drarolor.newsapp.database.SearchHistoryManager;
import org.drarolor.newsapp.model.NewsItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends TestSupport {

	private SearchActivity activity;

	private SearchActivity start() throws Exception {
		activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		SearchHistoryManager names = new SearchHistoryManager(activity);
		// Searches begin only after both name lists are non-empty, so no case races the name
		// fetch.
		TestSupport.waitFor(() -> names.getAllAuthors().size() > 0 && names.getAllSources().size() > 0);
		return activity;
	}

	private void enter(String keyword) {
		EditText edit = (EditText) activity.findViewById(R.id.search_edittext);
		edit.setText(keyword);
		// Only the enter key's release is dispatched, straight to the edit field, and that alone
		// starts the search.
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
	}

	private ListView list(int id) {
		return (ListView) activity.findViewById(id);
	}

	private View row(int listId, int position) {
		ListView list = list(listId);
		return list.getAdapter().getView(position, null, list);
	}

	private String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private void waitForResults() throws Exception {
		// Results arrive asynchronously, so this waits for both the result adapter and the visible
		// has-result layout.
		TestSupport.waitFor(() -> list(R.id.search_pullListview_result).getAdapter() != null
				&& activity.findViewById(R.id.search_linerelayout_has_result_layout).getVisibility() == View.VISIBLE);
	}

	@Test
	public void enterSearchesTheTitleAndAResultOpens() throws Exception {
		start();
		enter("春风");
		waitForResults();

		ListAdapter results = list(R.id.search_pullListview_result).getAdapter();
		assertEquals(1, results.getCount());
		View row = row(R.id.search_pullListview_result, 0);
		assertEquals("春风吹绿江南岸", text(row, R.id.sub_category_item_title_tv));
		row.performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(ArticleReadActivity.class.getName(), opened.getComponent().getClassName());
		// The single title match is item 101, sent to ArticleReadActivity serialized under
		// bundleArticleEntity.
		assertEquals("101", ((NewsItem) opened.getSerializableExtra("bundleArticleEntity")).getContentId());
	}

	@Test
	public void aKeywordWithoutResultShowsNoResult() throws Exception {
		start();
		enter("没有这样的标题");
		TestSupport.waitFor(() -> activity.findViewById(R.id.search_textview_no_result).getVisibility() == View.VISIBLE);
	}

	@Test
	public void theSearchButtonGoesBackWhenNothingHasFocus() throws Exception {
		start();
		// With the field unfocused, the search button acts as back and finishes the screen.
		activity.findViewById(R.id.search_edittext).clearFocus();
		activity.findViewById(R.id.search_button_search).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void anEmptyKeywordIsRefused() throws Exception {
		start();
		// A keyword of only spaces counts as empty: a toast asks for a keyword, and no title
		// history is saved.
		enter("   ");
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("请输入搜索关键词", ShadowToast.getTextOfLatestToast());
		assertEquals(0, new SearchHistoryManager(activity).getSearchHistoryByType("content_title").size());
	}

	@Test
	public void historyIsSavedShownTappedAndCleared() throws Exception {
		start();
		enter("过年");
		waitForResults();
		((EditText) activity.findViewById(R.id.search_edittext)).setText("");

		// Emptying the field swaps the results for the history list.
		ListView history = list(R.id.search_listview_history);
		assertEquals(View.VISIBLE, history.getVisibility());
		// Two rows: the saved keyword, and after it a row whose click clears the history.
		assertEquals(2, history.getAdapter().getCount());
		assertEquals("过年", text(row(R.id.search_listview_history, 0), R.id.search_history_textview_keyword));

		row(R.id.search_listview_history, 0).performClick();
		assertEquals("过年", ((EditText) activity.findViewById(R.id.search_edittext)).getText().toString());
		waitForResults();
		assertEquals("过年回家", text(row(R.id.search_pullListview_result, 0), R.id.sub_category_item_title_tv));

		((EditText) activity.findViewById(R.id.search_edittext)).setText("");
		row(R.id.search_listview_history, 1).performClick();
		// The last row clears both the list and the stored title history.
		assertEquals(0, history.getAdapter().getCount());
		assertEquals(0, new SearchHistoryManager(activity).getSearchHistoryByType("content_title").size());
	}

	@Test
	public void typingAnAuthorSuggestsNamesAndATapSearchesIt() throws Exception {
		start();
		activity.findViewById(R.id.search_relativelayout_area).performClick();
		// Item 1 of the area dialog switches the search to authors.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertEquals("作者", ((TextView) activity.findViewById(R.id.search_textview_area)).getText().toString());

		((EditText) activity.findViewById(R.id.search_edittext)).setText("明");
		ListView suggestions = list(R.id.search_listview_auto_complete);
		assertEquals(View.VISIBLE, suggestions.getVisibility());
		// Typing one character suggests the single author name that contains it.
		assertEquals(1, suggestions.getAdapter().getCount());
		View name = row(R.id.search_listview_auto_complete, 0);
		assertEquals("李明", text(name, R.id.search_history_textview_keyword));

		name.performClick();
		waitForResults();
		assertEquals(3, list(R.id.search_pullListview_result).getAdapter().getCount());
		// Tapping the suggestion searches by that author, finds three items, and saves the name
		// under the author history type.
		assertEquals("李明", new SearchHistoryManager(activity).getSearchHistoryByType("content_author").get(0).getKeyword());
	}
}
