/*
 * Drives ArticleReadActivity under Robolectric against the local news server. item and open build
 * the NewsItem and the intent extras the activity reads. page returns the HTML last passed to the
 * article WebView's loadDataWithBaseURL, read through the shadow. The tests cover an online load
 * followed by an offline read from the saved body, related rows opening the video or article
 * screen, the no-network view and its retry, back from a notification, the JavaScript image bridge
 * and link routing. Network state is switched with TestSupport.setNetwork before the activity is
 * opened or a retry is clicked.
 */
package org.drarolor.newsapp.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.NetworkInfo;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.TestSupport;
import org.drarolor.newsapp.database.NewsDao;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.model.UserProfile;
import org.drarolor.newsapp.module.homenew.HomePageActivity;
import org.drarolor.newsapp.video.VideoManagerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ArticleReadActivityTest extends TestSupport {

	/**
	 * The empty group name matches what ContentParserTest shows the parser gives an item that has
	 * no group.
	 */
	public static NewsItem item(String id, String type) {
		NewsItem item = new NewsItem();
		item.setContentId(id);
		item.setContentType(type);
		item.setGroupName("");
		return item;
	}

	/**
	 * Public and static so other tests can open an article the same way. With fromStatusBar true,
	 * the back button behaves as it does for a notification.
	 */
	public static ArticleReadActivity open(NewsItem item, boolean fromStatusBar) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleReadActivity.class);
		intent.putExtra("bundleArticleEntity", item);
		intent.putExtra("fromStatusBar", fromStatusBar);
		return Robolectric.buildActivity(ArticleReadActivity.class, intent).setup().get();
	}

	static String page(ArticleReadActivity activity) {
		WebView webView = (WebView) activity.findViewById(R.id.article_webview);
		// Returns null until the activity has loaded HTML, so waitFor can poll it.
		return shadowOf(webView).getLastLoadDataWithBaseURL() == null ? null
				: shadowOf(webView).getLastLoadDataWithBaseURL().data;
	}

	@Test
	public void readsTheArticleOnlineThenOfflineFromTheSavedBody() throws Exception {
		ArticleReadActivity online = open(item("101", "article"), false);
		TestSupport.waitFor(() -> page(online) != null);
		assertEquals("春风吹绿江南岸", ((TextView) online.findViewById(R.id.article_title_tv)).getText().toString());
		String line = ((TextView) online.findViewById(R.id.article_author_source_tv)).getText().toString();
		assertTrue(line, line.contains("李明") && line.contains("新华社"));
		assertTrue(page(online).contains("各地春耕陆续展开") && page(online).contains("window.imagelistener.openImage"));
		// The online load stores the detail through NewsDao, and the body file it points to must
		// be non-empty for the offline read below.
		UserProfile saved = new NewsDao(online).getContentDetailById("101");
		assertTrue(new File(saved.getBodyPath()).length() > 0);

		// Offline from here on: the second screen can only show the body saved by the first. There
		// is no waitFor, because the assertions expect the saved body to be loaded by the time
		// setup returns.
		setNetwork(null);
		ArticleReadActivity offline = open(item("101", "article"), false);
		assertTrue(page(offline).contains("农民们趁着好天气下田播种"));
		assertEquals("春风吹绿江南岸", ((TextView) offline.findViewById(R.id.article_title_tv)).getText().toString());
	}

	@Test
	public void aRelatedItemOpensItsOwnScreen() throws Exception {
		ArticleReadActivity activity = open(item("109", "article"), false);
		LinearLayout related = (LinearLayout) activity.findViewById(R.id.article_related_inner_layout);
		// Item 109 has two related rows. The second is video 103 and the first is article 101, as
		// the clicks below assert.
		TestSupport.waitFor(() -> related.getChildCount() == 2);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.article_related_layout).getVisibility());
		View video = related.getChildAt(1);
		assertEquals("航拍：大美长江", ((TextView) video.findViewById(R.id.related_title_tv)).getText().toString());
		video.performClick();
		// getNextStartedActivity consumes the intent, so the next call sees the one started by the
		// following click.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoManagerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("103", ((NewsItem) intent.getSerializableExtra("bundleVideoEntity")).getContentId());
		related.getChildAt(0).performClick();
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ArticleReadActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("101", ((NewsItem) intent.getSerializableExtra("bundleArticleEntity")).getContentId());
	}

	@Test
	public void offlineWithoutCacheShowsNoNetworkAndRetryLoadsOnceOnline() throws Exception {
		// Keeps the network being replaced so the retry can restore it.
		NetworkInfo online = setNetwork(null);
		ArticleReadActivity activity = open(item("107", "article"), false);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.article_no_net_content_layout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.article_scrollview).getVisibility());

		setNetwork(online);
		// With the network back, a click on the no-network view retries the load.
		activity.findViewById(R.id.article_no_net_content_layout).performClick();
		TestSupport.waitFor(() -> page(activity) != null);
		assertEquals(View.GONE, activity.findViewById(R.id.article_no_net_content_layout).getVisibility());
		assertEquals("博物馆里的春节", ((TextView) activity.findViewById(R.id.article_title_tv)).getText().toString());
	}

	@Test
	public void backFromANotificationGoesToTheHomeScreen() {
		ArticleReadActivity activity = open(item("101", "article"), true);
		activity.findViewById(R.id.article_icon_back).performClick();
		// Opened from the status bar, back starts the home screen and finishes this screen.
		assertEquals(HomePageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void theImageBridgeOpensTheImageViewer() {
		ArticleReadActivity activity = open(item("101", "article"), false);
		// The bridge is an inner class, so it is built through the activity and called here as
		// page JavaScript would call it.
		activity.new ImageJsBridge(activity).openImage("http://127.0.0.1/images/c101.png");
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(ShowWebImageActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://127.0.0.1/images/c101.png", intent.getStringExtra("image"));
		assertEquals("101", ((NewsItem) intent.getSerializableExtra("imageCacheEntity")).getContentId());
	}

	@Test
	public void aLinkToAnotherSiteOpensInTheBrowserNotBesideTheBridge() {
		ArticleReadActivity activity = open(item("101", "article"), false);
		WebView webView = (WebView) activity.findViewById(R.id.article_webview);
		WebViewClient client = shadowOf(webView).getWebViewClient();
		// A URL under the app's base URL returns false, so the WebView loads it itself. A URL on
		// another host returns true and starts an ACTION_VIEW intent for that URL.
		assertFalse(client.shouldOverrideUrlLoading(webView, System.getProperty("newsapp.baseUrl") + "node.php?nid=102"));
		assertTrue(client.shouldOverrideUrlLoading(webView, "http://www.example.com/news.html"));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("http://www.example.com/news.html", intent.getDataString());
	}
}
