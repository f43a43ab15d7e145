/*
 * Opens the video screen for content 103 under different network states. It checks the detail
 * shown, the play URL and the player page it leads to. open() fills in only the fields the screen
 * needs at start and waits until the activity's videoUrl is set, which happens once the detail has
 * been loaded. setNetwork and connected set the connectivity the activity sees. The offline test
 * opens the screen twice: the first time online to cache the detail, the second time with no
 * network, where the same text must still show.
 */
package org.drarolor.newsapp.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.TestSupport;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.util.AppConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class VideoManagerActivityTest extends TestSupport {

	/** Content 103 of the stand-in's data: a video from 央视网. */
	private static VideoManagerActivity open() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		NewsItem item = new NewsItem();
		item.setContentId("103");
		item.setTitle("航拍：大美长江");
		item.setContentType("video");
		item.setSource("央视网");
		item.setImageUrl("");
		Bundle bundle = new Bundle();
		bundle.putSerializable("bundleVideoEntity", item);
		final VideoManagerActivity activity = Robolectric.buildActivity(VideoManagerActivity.class,
				new Intent(app, VideoManagerActivity.class).putExtras(bundle)).setup().get();
		// videoUrl is filled in only after the detail arrives. Waiting on it makes every later
		// check run against the loaded detail.
		TestSupport.waitFor(() -> activity.videoUrl != null);
		return activity;
	}

	private static String authorSource(VideoManagerActivity activity) {
		return ((TextView) activity.findViewById(R.id.audio_author_source_tv)).getText().toString();
	}

	@Test
	public void showsDetailAndPlayOpensVideoPage() throws Exception {
		setNetwork(connected(ConnectivityManager.TYPE_WIFI));
		VideoManagerActivity activity = open();
		assertEquals("航拍：大美长江", ((TextView) activity.findViewById(R.id.audio_title_tv)).getText().toString());
		assertTrue(authorSource(activity).contains("央视网"));
		assertTrue(shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.contains("航拍镜头下的长江两岸风光"));

		activity.findViewById(R.id.audio_play_imageview).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoWebViewActivity.class.getName(), intent.getComponent().getClassName());
		// The expected URL is videoPlayUrl followed by the youku id, "&tudou_video_id=" with the
		// tudou id, and "&content_source=" with the source. Both ids belong to content 103's
		// fetched detail.
		String url = AppConfig.videoPlayUrl + "XNjA1MDEwMzA0&tudou_video_id=tdA103&content_source=央视网";
		assertEquals(url, intent.getStringExtra("bundleVideoUrl"));
		VideoWebViewActivity page = Robolectric.buildActivity(VideoWebViewActivity.class, intent).setup().get();
		WebView player = (WebView) page.findViewById(R.id.webview_player);
		// The player page must load exactly the URL it was handed, with nothing added.
		assertEquals(url, shadowOf(player).getLastLoadedUrl());
	}

	@Test
	public void mobileDataAsksBeforePlaying() throws Exception {
		setNetwork(connected(ConnectivityManager.TYPE_MOBILE));
		VideoManagerActivity activity = open();
		activity.findViewById(R.id.audio_play_imageview).performClick();
		// On mobile data the play tap shows a dialog first and starts nothing until it is
		// answered.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void offlineShowsTheCachedDetail() throws Exception {
		setNetwork(connected(ConnectivityManager.TYPE_WIFI));
		// This first open, on Wi-Fi, fetches and caches content 103's detail.
		open();
		// A null network means no connection, so the second open can only use the cache.
		setNetwork(null);
		VideoManagerActivity activity = open();
		assertTrue(authorSource(activity).contains("央视网"));
		assertTrue(shadowOf(activity.webView).getLastLoadDataWithBaseURL().data.contains("航拍镜头下的长江两岸风光"));
	}
}
