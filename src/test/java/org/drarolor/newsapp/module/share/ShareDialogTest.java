/*
 * Checks the text that the share dialog hands to the system chooser. The shared helper taps the
 * dialog's "more" item, unwraps the ACTION_SEND Intent from the chooser, and returns its
 * EXTRA_TEXT. The article test goes through ArticleReadActivity, so the title comes from the
 * fetched detail. The audio test builds a ShareDialog directly over a bare Activity.
 */
package org.drarolor.newsapp.module.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.TestSupport;
import org.drarolor.newsapp.article.ArticleReadActivity;
import org.drarolor.newsapp.model.NewsItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest extends TestSupport {

	/**
	 * startServer runs when the class loads, so the server answers and baseUrl is known before any
	 * test. Every expected link is built on this URL.
	 */
	static final String baseUrl = TestSupport.startServer();

	/** Taps the shown share dialog's item and gives the text handed to ACTION_SEND. */
	static String shared(Activity activity) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.share_item_more).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		return send.getStringExtra(Intent.EXTRA_TEXT);
	}

	@Test
	public void theArticleIsSharedWithItsTitleAndLink() throws Exception {
		NewsItem item = new NewsItem();
		item.setContentId("101");
		item.setContentType("article");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleReadActivity.class);
		intent.putExtra("bundleArticleEntity", item);
		ArticleReadActivity activity = Robolectric.buildActivity(ArticleReadActivity.class, intent).setup().get();
		WebView webView = (WebView) activity.findViewById(R.id.article_webview);
		// The item carries only an id and a type, so the title in the shared text must come from
		// the fetched detail. The test waits until the page has been loaded with it.
		TestSupport.waitFor(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
		activity.findViewById(R.id.article_icon_share).performClick();
		assertEquals("《春风吹绿江南岸》 " + baseUrl + "node.php?nid=101", shared(activity));
	}

	@Test
	public void theAudioUrlIsAddedWhenSet() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		NewsItem item = new NewsItem();
		item.setContentId("102");
		item.setTitle("听见古琴的声音");
		ShareDialog dialog = new ShareDialog(activity, item, "audio");
		dialog.show();
		// The audio URL is set after show(), yet it still appears in the text read on tap. It is
		// appended after the node link, separated by a space.
		dialog.setAudioUrl(baseUrl + "audio/guqin.mp3");
		assertEquals("《听见古琴的声音》 " + baseUrl + "node.php?nid=102 " + baseUrl + "audio/guqin.mp3", shared(activity));
	}
}
