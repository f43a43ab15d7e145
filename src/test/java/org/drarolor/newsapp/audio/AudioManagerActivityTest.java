/*
 * Opens AudioManagerActivity for audio item 108 on a chosen connection type, and waits until the
 * activity's background load sets currentAudioUrl. Robolectric records started services but does
 * not run them, so each test builds MusicPlayerService or MusicDownloadService from the captured
 * intent and calls startCommand itself. Playback is observed through the static
 * MusicPlayerService.mediaPlayer, and media durations are registered with ShadowMediaPlayer before
 * the service starts. Other tests cover the download's file, its handling of a server that ignores
 * ranges, restart with a null intent, the mobile-data prompt and reset on completion.
 */
package org.drarolor.newsapp.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Scanner;
import java.util.Set;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.TestSupport;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.util.AppConfig;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioManagerActivityTest extends TestSupport {

	/**
	 * Starting the server while the class loads returns the base URL that the expected audio URL
	 * is built from.
	 */
	private static final String baseUrl = TestSupport.startServer();

	/** Content 108 of the stand-in's data: an audio item with author and source. */
	private AudioManagerActivity open(int networkType) throws Exception {
		// The network is set before the activity is built, so wifi or mobile is in place when it
		// is created.
		setNetwork(connected(networkType));
		NewsItem item = new NewsItem();
		item.setContentId("108");
		item.setTitle("早间新闻播报");
		item.setContentType("audio");
		item.setAuthor("李明");
		item.setSource("新华社");
		item.setImageUrl("");
		Bundle bundle = new Bundle();
		bundle.putSerializable("bundleAudioEntity", item);
		final AudioManagerActivity activity = Robolectric.buildActivity(AudioManagerActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), AudioManagerActivity.class).putExtras(bundle)).setup().get();
		// The detail arrives from a background request, so the test waits for the audio URL it
		// carries.
		TestSupport.waitFor(() -> activity.currentAudioUrl != null);
		return activity;
	}

	private Intent startedService(Class<?> service) {
		Intent found = null;
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
			// The loop does not stop at a match, so the last started intent for the service is the
			// one returned, or null if there is none.
			if (intent.getComponent().getClassName().equals(service.getName())) {
				found = intent;
			}
		}
		return found;
	}

	@Test
	public void showsDetailWithPlayableAudio() throws Exception {
		AudioManagerActivity activity = open(ConnectivityManager.TYPE_WIFI);
		assertEquals(baseUrl + "audio/zaojian.mp3", activity.currentAudioUrl);
		String line = ((android.widget.TextView) activity.findViewById(R.id.audio_author_source_tv)).getText().toString();
		assertTrue(line, line.contains("李明") && line.contains("新华社"));
		android.webkit.WebView web = (android.webkit.WebView) activity.findViewById(R.id.audio_webview);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("早间新闻摘要"));
	}

	@Test
	public void playAndPauseThroughServiceShowsProgress() throws Exception {
		AudioManagerActivity activity = open(ConnectivityManager.TYPE_WIFI);
		// MediaInfo(10000, 500) registers a 10 second duration and a 500 ms preparation delay for
		// the audio URL. The duration shows as 00:00:10.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity.currentAudioUrl),
				new ShadowMediaPlayer.MediaInfo(10000, 500));
		activity.playButton.performClick();
		Intent intent = startedService(MusicPlayerService.class);
		assertEquals(activity.currentAudioUrl, intent.getStringExtra("audioURL"));
		// Runs the service as the system would, with flags 0 and start id 1.
		Robolectric.buildService(MusicPlayerService.class, intent).create().startCommand(0, 1);
		// the stream is prepared in the background: the start command does not wait for it
		assertFalse(MusicPlayerService.mediaPlayer.isPlaying());
		// Moving the clock 5 seconds passes the 500 ms preparation delay, after which playback
		// starts and the seek bar moves.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		TestSupport.waitFor(() -> activity.progressSeekBar.getProgress() > 0);
		assertTrue(MusicPlayerService.mediaPlayer.isPlaying());
		assertEquals("00:00:10", ((android.widget.TextView) activity.findViewById(R.id.music_time_all_tv)).getText().toString());
		// Less than 10 seconds have played, so the elapsed time begins with 00:00:0.
		assertTrue(activity.elapsedTimeText.getText().toString().startsWith("00:00:0"));

		// A second click pauses the player and puts the play icon back.
		activity.playButton.performClick();
		assertFalse(MusicPlayerService.mediaPlayer.isPlaying());
		assertEquals(R.drawable.audio_music_play_btn, shadowOf(activity.playButton.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void playOnWifiDownloadsTheFile() throws Exception {
		AudioManagerActivity activity = open(ConnectivityManager.TYPE_WIFI);
		activity.playButton.performClick();
		// On wifi, pressing play also starts the download service.
		TestSupport.waitFor(() -> startedService(MusicDownloadService.class) != null);
		Intent intent = startedService(MusicDownloadService.class);
		Robolectric.buildService(MusicDownloadService.class, intent).create().startCommand(0, 1);
		// The download is saved as the content id followed by .mp3 in the music download folder.
		File file = new File(AppConfig.getDownloadMusicDir(activity) + "108.mp3");
		TestSupport.waitFor(() -> file.length() > 0);
	}

	@Test
	public void downloadReplacesThePartFileWhenTheServerSendsTheWhole() throws Exception {
		// the stand-in answers a range of its JSON with the whole text, as servers without range support do
		String url = AppConfig.categoriesUrl;
		// The \A delimiter makes the whole stream a single token, so this reads the full JSON
		// text.
		String whole = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
		File file = new File(AppConfig.getDownloadMusicDir(RuntimeEnvironment.getApplication()) + "part.mp3");
		// Writes the first ten characters as a partial file. After the download, the file must
		// equal the whole text rather than the part with the whole added to it.
		Files.write(file.toPath(), whole.substring(0, 10).getBytes("UTF-8"));
		Robolectric.buildService(MusicDownloadService.class, new Intent().putExtra("URL_str", url)
				.putExtra("localURL", file.getPath())).create().startCommand(0, 1);
		// The service broadcasts when it finishes, and that broadcast is the signal that the file
		// is complete.
		TestSupport.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size() > 0);
		assertEquals(whole, new String(Files.readAllBytes(file.toPath()), "UTF-8"));
	}

	@Test
	public void servicesRestartedWithoutIntentAndDestroyed() throws Exception {
		// Threads that existed before are recorded so that a new java.util.Timer thread, named
		// Timer- followed by a number, can be picked out.
		Set<Thread> before = Thread.getAllStackTraces().keySet();
		ServiceController<MusicPlayerService> player = Robolectric.buildService(MusicPlayerService.class).create();
		// A null intent is what a restarted sticky service receives, and both services must accept
		// it.
		player.get().onStartCommand(null, 0, 1);
		Robolectric.buildService(MusicDownloadService.class).create().get().onStartCommand(null, 0, 1);
		Thread timer = null;
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread.getName().startsWith("Timer-") && !before.contains(thread)) {
				timer = thread;
			}
		}
		// Destroying the player must stop its progress timer, so the test waits for that thread to
		// end.
		player.destroy();
		final Thread progressTimer = timer;
		TestSupport.waitFor(() -> !progressTimer.isAlive());
	}

	@Test
	public void mobileDataAsksBeforePlaying() throws Exception {
		AudioManagerActivity activity = open(ConnectivityManager.TYPE_MOBILE);
		activity.playButton.performClick();
		// On mobile data, play first shows a confirmation dialog and does not start the player
		// service.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNull(startedService(MusicPlayerService.class));
	}

	@Test
	public void completionResetsThePlayer() throws Exception {
		AudioManagerActivity activity = open(ConnectivityManager.TYPE_WIFI);
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity.currentAudioUrl),
				new ShadowMediaPlayer.MediaInfo(10000, 0));
		activity.playButton.performClick();
		Robolectric.buildService(MusicPlayerService.class, startedService(MusicPlayerService.class)).create().startCommand(0, 1);
		// Progress is moved off zero so that the reset after completion can be seen.
		activity.progressSeekBar.setProgress(50);
		shadowOf(MusicPlayerService.mediaPlayer).invokeCompletionListener();
		TestSupport.waitFor(() -> !activity.playing);
		assertEquals(0, activity.progressSeekBar.getProgress());
		assertEquals("00:00:00", activity.elapsedTimeText.getText().toString());
	}
}
