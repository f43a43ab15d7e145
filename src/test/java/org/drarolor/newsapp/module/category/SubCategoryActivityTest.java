/*
 * Drives SubCategoryActivity, which lists the articles of one category. With a connection the list
 * comes from the server; offline it comes from the NewsDao cache, one page at a time. The start
 * helper builds the activity from an intent that carries the category id and title. The tests then
 * wait on the list adapter, click rows and read the intents those rows start.
 */
package org.drarolor.newsapp.module.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.TestSupport;
import org.drarolor.newsapp.article.ArticleReadActivity;
import org.drarolor.newsapp.audio.AudioManagerActivity;
import org.drarolor.newsapp.database.NewsDao;
import org.drarolor.newsapp.model.NewsItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SubCategoryActivityTest extends TestSupport {

	/**
	 * Both extras go under the keys as spelled here. setup() runs the whole create-to-resume
	 * lifecycle before the activity is returned.
	 */
	private static SubCategoryActivity start(String id, String title) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCategoryActivity.class);
		intent.putExtra("subCategroryIdKey", id);
		intent.putExtra("subCategroryTitleKey", title);
		return Robolectric.buildActivity(SubCategoryActivity.class, intent).setup().get();
	}

	@Test
	public void listsTheCategoryArticlesFromTheServerAndOpensOne() throws Exception {
		SubCategoryActivity activity = start("1", "要闻");
		ListView list = (ListView) activity.findViewById(R.id.sub_category_listview);
		// The server answer arrives asynchronously, so the adapter stays null until it does.
		// Waiting on it avoids reading an empty list.
		TestSupport.waitFor(() -> list.getAdapter() != null);

		assertEquals("要闻", ((TextView) activity.findViewById(R.id.sub_category_title_tv)).getText().toString());
		// the earlier days' items of category 1, newest first: 108 audio, 109 article, 112 article
		assertEquals(3, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("早间新闻播报", ((TextView) first.findViewById(R.id.sub_category_item_title_tv)).getText().toString());
		// Row 0 is the audio item 108, so its click starts AudioManagerActivity. Row 1 is article
		// 109, which starts ArticleReadActivity with the item serialized under
		// bundleArticleEntity.
		first.performClick();
		assertEquals(AudioManagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		list.getAdapter().getView(1, null, list).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(ArticleReadActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("109", ((NewsItem) opened.getSerializableExtra("bundleArticleEntity")).getContentId());
	}

	@Test
	public void offlineListsTheCacheAndLoadsMoreOnScrolling() throws Exception {
		ArrayList<NewsItem> cached = new ArrayList<>();
		// Twenty-five cached items of category 7, with ids 500 to 524 and a distinct publish day
		// each. That is more than the 20 the first page shows, so five are left for the next load.
		for (int i = 0; i < 25; i++) {
			NewsItem item = new NewsItem();
			item.setContentId(String.valueOf(500 + i));
			item.setCategoryId("7");
			item.setContentType("article");
			item.setTitle("旧闻" + i);
			item.setPublishDate(String.format("2020-01-%02d", i + 1));
			cached.add(item);
		}
		new NewsDao(RuntimeEnvironment.getApplication()).insertCacheContent(cached);
		setNetwork(null);

		SubCategoryActivity activity = start("7", "旧闻");
		ListView list = (ListView) activity.findViewById(R.id.sub_category_listview);
		assertEquals(20, list.getAdapter().getCount());

		// Selecting row 19 brings the last loaded row into view. Idling the main looper lets the
		// list lay it out before the listener is told the scroll came to rest there, which asks
		// for the next page.
		list.setSelection(19);
		shadowOf(Looper.getMainLooper()).idle();
		new SubCategoryScrollListener(activity).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		TestSupport.waitFor(() -> list.getAdapter().getCount() == 25);
	}

	@Test
	public void offlineWithNothingCachedHidesTheProgress() {
		setNetwork(null);
		start("7", "旧闻");
		shadowOf(Looper.getMainLooper()).idle();
		// The progress dialog is still the latest dialog after the empty cache comes back, but it
		// is no longer showing.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
