/*
 * Shows an audio article and controls its playback. loadArticle takes the detail from the local
 * database or requests it over the network, and the body is rendered into a WebView from an asset
 * HTML template. Playback goes through MusicPlayerService: the first play starts the service, and
 * later presses pause or resume the service's static mediaPlayer directly. Two receivers,
 * registered in onCreate for the player and download broadcast actions, feed updates back.
 * ActivityHandler runs the UI steps behind its message codes. onDestroy unregisters both receivers
 * and stops the player service.
 */
package org.drarolor.newsapp.audio;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.feedback.FeedbackActivity;
import org.drarolor.newsapp.database.NewsDao;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.model.UserProfile;
import org.drarolor.newsapp.data.RequestTask;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppUtils;
import org.drarolor.newsapp.util.NetworkType;
import org.drarolor.newsapp.widget.CustomerDialog;

public class AudioManagerActivity extends FeedbackActivity implements PlaybackListener {

	private RelativeLayout articleLayout;
	ImageView playButton;
	ImageView backButton;
	ImageView shareButton;
	private TextView titleText;
	private TextView authorSourceText;
	private WebView contentWebView;
	TextView elapsedTimeText;
	private TextView totalTimeText;
	SeekBar progressSeekBar;
	private ProgressBar loadingProgressBar;

	NewsItem audioEntity;
	private ProgressDialog loadingDialog;
	/**
	 * Read from the "playInstantly" extra; showArticleInfo or loadWebContent consumes it once and
	 * clears it, so a later reload does not start the service again.
	 */
	private boolean playInstantly = false;
	/**
	 * Separates the first play press, which must start the service, from later presses that only
	 * pause or resume the existing player.
	 */
	private boolean serviceStarted = false;
	/**
	 * Whether this screen believes audio is running; togglePlayback uses it to choose between
	 * pause and start.
	 */
	boolean playing;
	/**
	 * Comes from the detail record; the first press of play starts the service with it, and the
	 * share dialog receives it.
	 */
	String currentAudioUrl;

	/**
	 * These actions must match the ones MusicPlayerService and MusicDownloadService broadcast, or
	 * no updates reach this screen.
	 */
	private IntentFilter serviceFilter = new IntentFilter("org.drarolor.newsapp.music_service");
	private IntentFilter downloadFilter = new IntentFilter("org.drarolor.newsapp.music_download_service");

	// Message
	final static int MSG_START_DOWNLOAD = 0x10;
	private final static int MSG_SHOW_CONTENT = 0x11;
	final static int MSG_HIDE_LOADING = 0x12;
	/**
	 * Messages sent from the network callback and from onComplete reach the UI through this
	 * handler.
	 */
	AudioManagerActivity.ActivityHandler messageHandler = new AudioManagerActivity.ActivityHandler(this);
	private ResultListener detailCallback = new AudioDetailCallback(this);
	private View.OnClickListener clickListener = new PlayerClickListener(this);
	private BroadcastReceiver serviceReceiver = new MusicPlaybackReceiver(this);
	private BroadcastReceiver downloadReceiver = new MusicDownloadReceiver(this);

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both receivers are registered here and unregistered in onDestroy; the two calls must
		// stay paired.
		registerReceiver(serviceReceiver, serviceFilter);
		registerReceiver(downloadReceiver, downloadFilter);
		setContentView(R.layout.activity_audio);
		// Above Gingerbread this lifts StrictMode thread checks for the main thread, which runs
		// the database lookup and file reads in loadArticle.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			audioEntity = (NewsItem) extras.getSerializable("bundleAudioEntity");
			this.playInstantly = extras.getBoolean("playInstantly");
		}
		// Views must be bound before setupViews attaches listeners and before loadArticle writes
		// into them.
		bindViews();
		setupViews();
		loadArticle();
	}

	@Override
	public void initScreenSize() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 37 triggers a reload; the result code and data are ignored.
		if (requestCode == 37) {
			loadArticle();
		}
	}

	private void bindViews() {
		articleLayout = (RelativeLayout) findViewById(R.id.article_audio_relativelayout);
		shareButton = (ImageView) findViewById(R.id.audio_icon_share);
		backButton = (ImageView) findViewById(R.id.audio_icon_back);
		playButton = (ImageView) findViewById(R.id.audio_play_imageview);
		titleText = (TextView) findViewById(R.id.audio_title_tv);
		authorSourceText = (TextView) findViewById(R.id.audio_author_source_tv);
		contentWebView = (WebView) findViewById(R.id.audio_webview);
		elapsedTimeText = (TextView) findViewById(R.id.music_time_elapsed_tv);
		totalTimeText = (TextView) findViewById(R.id.music_time_all_tv);
		loadingProgressBar = (ProgressBar) findViewById(R.id.audio_loading_progressbar);
		progressSeekBar = (SeekBar) findViewById(R.id.music_playing_seekbar);
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void setupViews() {
		playButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		shareButton.setOnClickListener(clickListener);
		// Webview
		contentWebView.getSettings().setDefaultTextEncodingName("utf-8");
		contentWebView.getSettings().setJavaScriptEnabled(true);
		contentWebView.getSettings().setPluginState(WebSettings.PluginState.ON);
		contentWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		contentWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		contentWebView.getSettings().setDomStorageEnabled(true);
		contentWebView.getSettings().setDatabaseEnabled(true);
		contentWebView.getSettings().setAppCacheEnabled(true);
		// Only the stored sizes 12, 16, 18 and 20 map to WebView text sizes; any other value keeps
		// the WebView default.
		int size = AppConfig.preferences.getInt("readingFontSize", 16);
		if (size == 12) {
			contentWebView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
		} else if (size == 16) {
			contentWebView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
		} else if (size == 18) {
			contentWebView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
		} else if (size == 20) {
			contentWebView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
		}
		progressSeekBar.setOnSeekBarChangeListener(new SeekBarListener());
	}

	private void loadArticle() {
		if (audioEntity != null) {
			titleText.setText(audioEntity.getTitle());
			// Load local html if exists
			UserProfile entity = new NewsDao(this).getContentDetailById(audioEntity.getContentId());
			// A stored detail is shown from its saved HTML file. Without one, a network request is
			// made, and AudioDetailCallback shows and saves its result.
			if (entity != null) {
				this.displayCoverImage(entity);
				this.showArticleInfo(entity);
				currentAudioUrl = entity.getAudioUrl();
				// No dialog was opened on this path; hideProgressDialog does nothing when none is
				// showing.
				messageHandler.sendEmptyMessage(MSG_HIDE_LOADING);
			} else {
				if (AppUtils.isNetworkConnected(this)) {
					showProgressDialog();
					// contentUrl is a format string that takes the content id; the request's
					// result goes to detailCallback.
					new RequestTask(this, String.format(Locale.getDefault(), AppConfig.contentUrl, audioEntity.getContentId()), detailCallback).execute();
				} else {
					AppUtils.showToast(this, "当前无网络连接，请检查您的手机网络", true);
				}
			}
		}
	}

	void displayCoverImage(final UserProfile entity) {
		String imageURL = audioEntity.getImageUrl();
		// The list item's image URL is used only if it is non-null, non-empty, not "[]" and
		// contains "http"; otherwise the detail's image URL is used.
		if ((null == imageURL) || imageURL.equals("") || imageURL.equals("[]") || !imageURL.contains("http")) {
			imageURL = entity.getImageUrl();
		}
		AppUtils.displayImage(imageURL, articleLayout, true, this);
	}

	private void showArticleInfo(final UserProfile entity) {
		// Matches the start of loadWebContent; this path is used for a stored detail, whose body
		// is read from its file.
		if (playInstantly) {
			startMusicService(entity.getAudioUrl());
			playButton.setImageResource(R.drawable.audio_music_pause_btn);
			playInstantly = false;
		}
		authorSourceText.setText(AppUtils.buildAuthorSourceLine(this, entity).toString());
		loadHtmlBody(entity);
	}

	/**
	 * Used for a freshly fetched detail, so the body comes from the record itself instead of a
	 * file.
	 */
	void loadWebContent(final UserProfile info) {
		if (playInstantly) {
			startMusicService(info.getAudioUrl());
			this.playButton.setImageResource(R.drawable.audio_music_pause_btn);
			this.playInstantly = false;
		}
		this.authorSourceText.setText(AppUtils.buildAuthorSourceLine(this, info).toString());
		String htmlHead = AppUtils.readAssetText(this, "htmlHead.txt");
		// htmlHead.txt is a format template whose placeholder receives the article body.
		contentWebView.loadDataWithBaseURL(AppConfig.baseUrl, String.format(Locale.getDefault(), htmlHead, info.getBody()), "text/html", "utf-8", "");
	}

	/**
	 * 设置内容
	 */
	private void loadHtmlBody(UserProfile entity) {
		String filePath = entity.getBodyPath();
		String htmlString = AppUtils.readTextFile(filePath);
		String htmlHead = AppUtils.readAssetText(this, "htmlHead.txt");
		contentWebView.loadDataWithBaseURL(AppConfig.baseUrl, String.format(Locale.getDefault(), htmlHead, htmlString), "text/html", "utf-8", "");
	}

	/**
	 * PlayerClickListener opens this dialog instead of playing when the device is on mobile data.
	 */
	final void showMobileNetworkDialog() {
		CustomerDialog dialog = new CustomerDialog(this);
		dialog.showAtTop();
		dialog.setTitle(R.string.system_announce, Gravity.CENTER);
		dialog.setContent(R.string.current_3g_mode, Gravity.LEFT);
		dialog.setOkButton(R.string.current_3g_mode_continue, new ActivityClickListener(this));
		dialog.setCancelButton(R.string.cancel, null);
	}

	/**
	 * Once the service has started, the static player is paused or resumed in place. Before that,
	 * the loading dialog is shown and the service is started with currentAudioUrl.
	 */
	final void togglePlayback() {
		if (serviceStarted) {
			if (playing) {
				recordEvent("AudioStop");
				MusicPlayerService.mediaPlayer.pause();
				playing = false;
				playButton.setImageResource(R.drawable.audio_music_play_btn);
			} else {
				recordEvent("AudioPlay");
				MusicPlayerService.mediaPlayer.start();
				playing = true;
				playButton.setImageResource(R.drawable.audio_music_pause_btn);
			}
		} else {
			showProgressDialog();
			startMusicService(currentAudioUrl);
			playing = true;
			playButton.setImageResource(R.drawable.audio_music_pause_btn);
		}
	}

	/**
	 * Records the URL, starts the player service with it in the "audioURL" extra, and on Wi-Fi
	 * also starts a download of the file.
	 */
	private void startMusicService(final String url) {
		currentAudioUrl = url;
		Intent intent = new Intent(this, MusicPlayerService.class);
		intent.putExtra("audioURL", url);
		startService(intent);
		downloadAudioIfWifi(url);
		playing = true;
		serviceStarted = true;
		recordEvent("AudioOpen");
	}

	private void downloadAudioIfWifi(final String url) {
		if (AppUtils.getNetworkType(this) == NetworkType.NETWORK_WIFI) {
			new DownloadRequestThread(this, url).start();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(serviceReceiver);
		unregisterReceiver(downloadReceiver);
		Intent intent = new Intent(this, MusicPlayerService.class);
		this.stopService(intent);
	}

	final void stopDownloadService() {
		Intent intent = new Intent(this, MusicDownloadService.class);
		this.stopService(intent);
	}

	@Override
	public void onPlaybackCompleted() {
		playButton.setImageResource(R.drawable.audio_music_play_btn);
		playing = false;
		AppUtils.showToast(this, this.getString(R.string.audio_play_completed), true);
	}

	@Override
	public void onComplete() {
		messageHandler.sendEmptyMessage(MSG_SHOW_CONTENT);
	}

	/**
	 * Converts milliseconds to hh:mm:ss for the elapsed and total labels. For example, 3,725,000
	 * ms is 3725 s, 62 min and 1 h, which shows as "01:02:05". The seek bar is moved only when
	 * duration is positive, which avoids a division by zero; position 30000 of 120000 with max 100
	 * gives 25.
	 */
	void updateProgress(int position, int duration) {
		if (duration > 0) {
			progressSeekBar.setProgress(progressSeekBar.getMax() * position / duration);
		}
		int elapsedSecondsTotal = position / 1000;
		int elapsedMinutesTotal = elapsedSecondsTotal / 60;
		int elapsedHours = elapsedMinutesTotal / 60;
		int elapsedSeconds = elapsedSecondsTotal % 60;
		int elapsedMinutes = elapsedMinutesTotal % 60;
		elapsedTimeText.setText(String.format("%02d:%02d:%02d", elapsedHours, elapsedMinutes,
				elapsedSeconds));
		int durationSecondsTotal = duration / 1000;
		int durationMinutesTotal = durationSecondsTotal / 60;
		int durationHours = durationMinutesTotal / 60;
		int durationSeconds = durationSecondsTotal % 60;
		int durationMinutes = durationMinutesTotal % 60;
		totalTimeText.setText(String.format("%02d:%02d:%02d", durationHours, durationMinutes,
				durationSeconds));
	}

	/**
	 * The file goes to the music download directory as content id plus ".mp3", which needs
	 * audioEntity to be set.
	 */
	private void startDownloadService(final String url) {
		Intent intent = new Intent(this, MusicDownloadService.class);
		intent.putExtra("URL_str", url);
		intent.putExtra("localURL", AppConfig.getDownloadMusicDir(this) + audioEntity.getContentId() + ".mp3");
		startService(intent);
	}

	// ---------------------------------------------------------------------------

	static class ActivityHandler extends Handler {

		private WeakReference<AudioManagerActivity> activity;

		public ActivityHandler(AudioManagerActivity activity) {
			this.activity = new WeakReference<AudioManagerActivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			AudioManagerActivity activity = this.activity.get();
			switch (msg.what) {
				// Expects the URL in the message data under "URL_str".
				case MSG_START_DOWNLOAD:
					Bundle bundle = msg.getData();
					if (bundle != null) {
						activity.startDownloadService(bundle.getString("URL_str"));
					}
					break;
				// Sent by onComplete: it hides the spinner and reveals the play button.
				case MSG_SHOW_CONTENT:
					activity.loadingProgressBar.setVisibility(View.GONE);
					activity.playButton.setVisibility(View.VISIBLE);
					break;
				case MSG_HIDE_LOADING:
					activity.hideProgressDialog();
					break;
				default:
					break;
			}
		}
	};

	private class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

		int seekPosition;

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			if (MusicPlayerService.mediaPlayer != null) {
				// Maps the bar to milliseconds: duration 200000, progress 50 and max 100 give
				// 100000. Programmatic updates from updateProgress also set seekPosition, but only
				// user drags seek at once.
				seekPosition = ((MusicPlayerService.mediaPlayer.getDuration() * progress) / seekBar.getMax());
				if (fromUser == true) {
					MusicPlayerService.mediaPlayer.seekTo(seekPosition);
				}
			}
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
			if (MusicPlayerService.mediaPlayer != null) {
				// Playback pauses during a drag; onStopTrackingTouch seeks to the last
				// seekPosition and resumes.
				MusicPlayerService.mediaPlayer.pause();
			} else {
				AppUtils.showToast(AudioManagerActivity.this, "请先点击播放按钮再拖动!", true);
			}
		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			recordEvent("AudioPlayFast");
			if (MusicPlayerService.mediaPlayer != null) {
				MusicPlayerService.mediaPlayer.seekTo(seekPosition);
				MusicPlayerService.mediaPlayer.start();
				playButton.setImageResource(R.drawable.audio_music_pause_btn);
				playing = true;
			}
		}
	}

	// ---------------------------------------------------------------------------

	private void showProgressDialog() {
		// The dialog is created once and reused; it is not shown while the activity is finishing.
		if (loadingDialog == null) {
			loadingDialog = new ProgressDialog(this);
			loadingDialog.setCancelable(true);
		}
		if (!loadingDialog.isShowing() && !this.isFinishing()) {
			loadingDialog.show();
		}
	}

	private void hideProgressDialog() {
		if ((loadingDialog != null) && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void initFeedback() {

	}

	/**
	 * Stores the fetched detail, including its body file path, so loadArticle finds it next time.
	 */
	void saveArticle(UserProfile detailEntity) {
		NewsDao dao = new NewsDao(this);
		dao.insertContentDetail(detailEntity);
	}
}
