/*
 * Builds and binds one front-page card for a single NewsItem. The layout is inflated once, from
 * the constructor, and filled with the title, author/source line, HTML brief, background image and
 * a type badge. One shared click listener sits on the card, its media icon and, for video, its
 * container. onViewClick sorts clicks by the view they came from: it opens a detail screen chosen
 * by group name and content type, or starts media. Playback checks for a local audio file, then
 * the network type, and shows a progress dialog during the request. SwipeTouchListener writes
 * swiped and downY and forwards touches to swipeListener.
 */
package org.drarolor.newsapp.module.homenew;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.lang.ref.WeakReference;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.article.ArticleReadActivity;
import org.drarolor.newsapp.audio.AudioManagerActivity;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.data.RequestTask;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.specialsubject.SpecialSubjectActivity;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppUtils;
import org.drarolor.newsapp.util.NetworkType;
import org.drarolor.newsapp.video.VideoManagerActivity;
import org.drarolor.newsapp.widget.CustomerDialog;

/**
 * A front page view. 
 * 
 */
public class ArticleItemView {

	private View rootView;
	/**
	 * Holder for the card's child views; bindData fills it on first inflation and stores it as the
	 * root view's tag.
	 */
	private ViewHolder holder = new ViewHolder();
	Activity activity;
	NewsItem article;
	private ProgressDialog progressDialog;
	private Bitmap background;
	private Bitmap scaledBitmap;
	/**
	 * Content type of the bound article, set in bindData and then read by onViewClick, playMedia
	 * and startPlayback.
	 */
	String type;

	/**
	 * Set by SwipeTouchListener: cleared on each touch-down and set when the finger moved more
	 * than 50 pixels vertically before lifting.
	 */
	boolean swiped;
	/**
	 * Y position of the last touch-down, kept so the matching touch-up can measure the vertical
	 * distance.
	 */
	float downY;
	UiHandler uiHandler = new UiHandler(this);
	/**
	 * Optional receiver for every touch on the card; when set, its return value decides whether
	 * the touch is consumed.
	 */
	TouchInterceptor swipeListener;

	/**
	 * One listener instance serves the root view, the media icon and, for video, the container, so
	 * onViewClick tells them apart by identity.
	 */
	private View.OnClickListener clickListener = new ClickWhenIdleListener(this);

	/**
	 * Result listener passed to the content request started by startPlayback.
	 */
	private ResultListener loadCallback = new PlayResultListener(this);

	/**
	 * Dismisses the progress dialog on any message, whatever its what. It reaches the card through
	 * a weak reference, so a message still queued does not keep the card, and the activity it
	 * holds, from being collected.
	 */
	static class UiHandler extends Handler {
		private WeakReference<ArticleItemView> ownerRef;

		public UiHandler(ArticleItemView owner) {
			ownerRef = new WeakReference<ArticleItemView>(owner);
		}

		@Override
		public void handleMessage(Message msg) {
			ownerRef.get().dismissProgress();
		}
	}

	private static class ViewHolder {
		public TextView titleText;
		public TextView sourceText;
		public TextView briefText;
		public RelativeLayout container;
		public TextView typeIcon;
		public ImageView mediaIcon;
	}

	/**
	 * Views are inflated and bound immediately, so getView returns a ready card right after
	 * construction.
	 */
	public ArticleItemView(Activity activity, NewsItem article) {
		super();
		this.activity = activity;
		this.article = article;
		bindData();
	}

	private void bindData() {

		// Inflate only on the first call; a later call reuses the holder saved in the tag, so the
		// findViewById lookups run once.
		if (rootView == null) {
			rootView = LayoutInflater.from(activity).inflate(
					R.layout.home_viewpager_layout, null);
			holder.container = (RelativeLayout) rootView
					.findViewById(R.id.viewpager_article_relativelayout);
			holder.sourceText = (TextView) rootView
					.findViewById(R.id.viewpager_author_source_tv);
			holder.briefText = (TextView) rootView
					.findViewById(R.id.viewpager_brief_tv);
			holder.titleText = (TextView) rootView
					.findViewById(R.id.viewpager_title_tv);
			holder.typeIcon = (TextView) rootView
					.findViewById(R.id.viewpager_type_icon);
			holder.mediaIcon = (ImageView) rootView
					.findViewById(R.id.viewpager_audio_video_icon);

			rootView.setTag(holder);
		} else {
			holder = (ViewHolder) rootView.getTag();
		}

		// With a null article the card stays inflated but blank and gets no click or touch
		// listeners.
		if (article != null) {
			StringBuilder builder = AppUtils.buildAuthorSourceBrief(activity,
					article);

			holder.sourceText.setText(builder.toString());
			holder.titleText.setText(article.getTitle());

			holder.briefText.setText(Html.fromHtml(article.getBriefIntro()));

			String imageUrl = article.getImageUrl();

			// Falls back to the thumbnail when the main URL is null, empty, the literal "[]" or
			// lacks "http"; for example "[]" shows the thumbnail instead.
			if (imageUrl == null || imageUrl.equals("")
					|| imageUrl.equals("[]") || !imageUrl.contains("http")) {
				imageUrl = article.getImageThumb();
			}

			AppUtils.displayImage(imageUrl, holder.container, true, activity);

			if (background != null) {

				scaledBitmap = AppUtils.scaleBitmapToView(activity, holder.container,
						background);
				holder.container.setBackgroundDrawable(new BitmapDrawable(
						scaledBitmap));
			}

			type = article.getContentType();
			// Only the three listed types set the badge; any other type keeps the layout's default
			// visibility. Only video attaches the click listener to the container, so the
			// container itself reports clicks only for video.
			if (type.equals("article")) {
				holder.mediaIcon.setVisibility(View.GONE);
				holder.typeIcon.setVisibility(View.GONE);
			} else if (type.equals("audio")) {
				holder.typeIcon.setText(activity.getResources().getString(
						R.string.article_type_audio));
				holder.mediaIcon.setVisibility(View.VISIBLE);
				holder.typeIcon.setVisibility(View.VISIBLE);
			} else if (type.equals("video")) {
				holder.typeIcon.setText(activity.getResources().getString(
						R.string.article_type_video));
				holder.mediaIcon.setVisibility(View.GONE);
				holder.typeIcon.setVisibility(View.VISIBLE);
				holder.container.setOnClickListener(clickListener);
			}
			// Runs after the type checks so that a non-empty group name overrides the badge with
			// the special-subject label and hides the media icon, whatever the content type.
			if (!article.getGroupName().equals("")) {
				holder.typeIcon.setText(activity.getResources().getString(
						R.string.article_type_special_subject));
				holder.typeIcon.setVisibility(View.VISIBLE);
				holder.mediaIcon.setVisibility(View.GONE);
			}
			// The audio/video caption mirrors the media icon, so it is visible for an audio item
			// without a group name and hidden for article, video and grouped items.
			rootView.findViewById(R.id.viewpager_audio_video_tv).setVisibility(holder.mediaIcon.getVisibility());

			rootView.setOnClickListener(clickListener);
			holder.mediaIcon.setOnClickListener(clickListener);

			// A new touch listener is attached on each bind; it tracks vertical swipes and
			// forwards events to swipeListener.
			rootView.setOnTouchListener(new SwipeTouchListener(this));
		}
	}

	/**
	 * For the root view the group check comes first, so a grouped item opens the special-subject
	 * screen even for audio or video; otherwise each type passes the article under its own bundle
	 * key, and a type outside the three starts nothing. Taps on the media icon or container start
	 * playback instead.
	 */
	void onViewClick(final View v) {
		if (v == rootView) {
			Intent intent = null;
			Bundle bundle = new Bundle();

			if (!article.getGroupName().equals("")) {
				bundle.putSerializable("bundleGroupEntity", article);
				intent = new Intent(activity, SpecialSubjectActivity.class);
			} else if (type.equals("article")) {
				bundle.putSerializable("bundleArticleEntity", article);
				intent = new Intent(activity, ArticleReadActivity.class);
			} else if (type.equals("audio")) {
				bundle.putSerializable("bundleAudioEntity", article);
				intent = new Intent(activity, AudioManagerActivity.class);
			} else if (type.equals("video")) {
				bundle.putSerializable("bundleVideoEntity", article);
				intent = new Intent(activity, VideoManagerActivity.class);
			}
			if (intent != null) {
				intent.putExtras(bundle);
				activity.startActivity(intent);
			}
		} else if (v == holder.mediaIcon) {
			playMedia();
		} else if (v == holder.container) {
			playMedia();
		}
	}

	/**
	 * Audio checks for a downloaded file first; video always goes through the network check; other
	 * types do nothing.
	 */
	private void playMedia() {

		if (type.equals("audio")) {
			// check if the media file has been created
			File mediaFile = new File(
					AppConfig.getDownloadMusicDir(activity) + article.getContentId()
							+ ".mp3");
			int fileLimit = 200;

			// the file size-limit
			String limit = com.umeng.a.f.e(activity,
					"audio_file_size");
			if (limit != null && limit.length() > 0) {
				fileLimit = Integer.parseInt(limit);
			}

			// no such an audio file available
			if (!mediaFile.exists() || mediaFile.length() <= fileLimit) {
				checkNetworkAndPlay();
			} else {
				// play the audio
				Bundle bundle = new Bundle();
				// This local-file path adds playInstantly set to true next to the article, unlike
				// the plain open in onViewClick.
				bundle.putBoolean("playInstantly", true);

				bundle.putSerializable("bundleAudioEntity", article);
				Intent intent = new Intent(activity,
						AudioManagerActivity.class);
				intent.putExtras(bundle);
				activity.startActivity(intent);
			}

		} else if (type.equals("video")) {
			checkNetworkAndPlay();
		}

	}

	/**
	 * No connection shows a toast, mobile data asks for confirmation first, and Wi-Fi starts
	 * playback directly; any other NetworkType value does nothing.
	 */
	private void checkNetworkAndPlay() {
		// check the network type
		NetworkType networkType = AppUtils.getNetworkType(activity);
		if (networkType == NetworkType.NETWORK_IN_AVAILABLE) {
			AppUtils.showToast(activity, "您当前的设备无网络连接，请检查网络!", true);
		} else if (networkType == NetworkType.NET_WORK_MOBILE) {
			showMobileWarning();
		} else if (networkType == NetworkType.NETWORK_WIFI) {
			startPlayback();
		}
	}

	/**
	 * Shows a connecting message worded for video or audio, then requests the content URL
	 * formatted with the article's content id; loadCallback receives the result.
	 */
	final void startPlayback() {
		String tip = type.equals("video") ? "正在建立视频连接......" : "正在建立音频连接......";
		showProgress(tip);

		new RequestTask(
				activity,
				String.format(AppConfig.contentUrl,
						article.getContentId()), loadCallback)
				.execute();
	}

	/**
	 * Show a dialog indicating that the current network is in mobile mode
	 */
	private void showMobileWarning() {

		CustomerDialog dialog = new CustomerDialog(activity);
		dialog.showAtTop();
		dialog.setTitle(R.string.system_announce, Gravity.CENTER);
		dialog.setContent(R.string.current_3g_mode, Gravity.LEFT);
		dialog.setOkButton(R.string.current_3g_mode_continue,
				new ContinuePlaybackClickListener(this));
		dialog.setCancelButton(R.string.cancel, null);
	}

	public View getView() {
		return rootView;
	}



	/**
	 * Touches that arrive before this is set are consumed by SwipeTouchListener itself.
	 */
	public void setSwipeListener(TouchInterceptor swipeListener) {
		this.swipeListener = swipeListener;
	}

	/**
	 * Creates the dialog once and reuses it, updating only its message; it is shown only if not
	 * already showing and the activity is not finishing, since showing a dialog for a finishing
	 * activity can fail.
	 */
	private void showProgress(String message) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(activity);
			progressDialog.setCancelable(true);
		}
		progressDialog.setMessage(message);

		if (!progressDialog.isShowing() && !activity.isFinishing())
			progressDialog.show();
	}

	/**
	 * Does nothing when the dialog was never created or is already hidden, so UiHandler may call
	 * it at any time.
	 */
	private void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

}
