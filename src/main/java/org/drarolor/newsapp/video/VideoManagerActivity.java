/*
 * Shows one video item's detail screen and starts playback. onCreate reads the item and a
 * from-status-bar flag from the intent, wires the buttons and calls loadDetail. loadDetail uses
 * the locally stored detail when one exists, and otherwise requests it from the server behind a
 * progress dialog. playVideo refuses while videoUrl is null or empty. The handler dismisses the
 * progress dialog when it receives a message.
 */
package org.drarolor.newsapp.video;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.data.RequestTask;
import org.drarolor.newsapp.database.NewsDao;
import org.drarolor.newsapp.feedback.FeedbackActivity;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.model.UserProfile;
import org.drarolor.newsapp.module.homenew.HomePageActivity;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppUtils;
import org.drarolor.newsapp.widget.CustomerDialog;

public class VideoManagerActivity extends FeedbackActivity {
    private RelativeLayout coverLayout;
    private ImageView playButton;
    private TextView titleText;
    private TextView authorSourceText;
    WebView webView;
    NewsItem newsItem;
    String videoUrl;
    private boolean fromStatusBar = false;
    private ProgressDialog progressDialog;
    /**
     * Holds the activity only weakly, so a message arriving after the screen is gone does nothing.
     */
    Handler handler = new DialogHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // Without extras the item stays null and loadDetail returns at once, leaving the screen
        // unfilled.
        if (extras != null) {
            newsItem = (NewsItem) extras.getSerializable("bundleVideoEntity");
            fromStatusBar = extras.getBoolean("fromStatusBar");
        }
        setContentView(R.layout.activity_video_manager);
        coverLayout = (RelativeLayout) findViewById(R.id.article_audio_relativelayout);
        playButton = (ImageView) findViewById(R.id.audio_play_imageview);
        titleText = (TextView) findViewById(R.id.audio_title_tv);
        authorSourceText = (TextView) findViewById(R.id.audio_author_source_tv);
        webView = (WebView) findViewById(R.id.video_content_webview);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        findViewById(R.id.video_icon_back).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.video_icon_share).setOnClickListener(new ShowShareDialogClickListener(this));
        playButton.setOnClickListener(new NetworkPlayClickListener(this));
        loadDetail();
    }

    private void loadDetail() {
        if (newsItem == null) {
            return;
        }
        titleText.setText(newsItem.getTitle());
        // Stored copy first: a local detail means no network request at all.
        UserProfile cached = new NewsDao(this).getContentDetailById(newsItem.getContentId());
        if (cached != null) {
            showCover(cached);
            refreshDetailViews(cached);
            // The asset text is a format string whose placeholder takes the cached HTML body. The
            // page loads against the base URL so relative links resolve there.
            String header = AppUtils.readAssetText(this, "htmlHead.txt");
            webView.loadDataWithBaseURL(AppConfig.baseUrl, String.format(Locale.getDefault(), header,
                    AppUtils.readTextFile(cached.getBodyPath())), "text/html", "utf-8", "");
            // On the network path, videoUrl is not set in this method.
            videoUrl = cached.getVideoUrl();
        } else if (AppUtils.isNetworkConnected(this)) {
            // With no stored copy and a connection, the progress dialog shows and the request URL
            // puts the content id into the content URL format.
            showProgress();
            new RequestTask(this, String.format(Locale.getDefault(), AppConfig.contentUrl, newsItem.getContentId()),
                    new DetailCallback(this)).execute();
        } else {
            AppUtils.showNoNetworkToast(this);
        }
    }

    void showCover(UserProfile detail) {
        String imageUrl = newsItem.getImageUrl();
        // The list image gives way to the detail's when it is null, empty, [] or has no http in
        // it.
        if (imageUrl == null || imageUrl.equals("") || imageUrl.equals("[]") || !imageUrl.contains("http")) {
            imageUrl = detail.getImageUrl();
        }
        AppUtils.displayImage(imageUrl, coverLayout, true, this);
    }

    void refreshDetailViews(UserProfile detail) {
        titleText.setText(detail.getTitle());
        authorSourceText.setText(AppUtils.buildAuthorSourceLine(this, detail).toString());
    }

    void storeDetail(UserProfile detail) {
        new NewsDao(this).insertContentDetail(detail);
    }

    void applyCategoryId(String categoryId) {
        newsItem.setCategoryId(categoryId);
    }

    /**
     * Offers to continue on mobile data: OK goes to RefreshClickListener, and cancel just closes
     * the dialog.
     */
    final void showMobileNetworkDialog() {
        CustomerDialog dialog = new CustomerDialog(this);
        dialog.showAtTop();
        dialog.setTitle(R.string.system_announce, Gravity.CENTER);
        dialog.setContent(R.string.current_3g_mode, Gravity.LEFT);
        dialog.setOkButton(R.string.current_3g_mode_continue, new RefreshClickListener(this));
        dialog.setCancelButton(R.string.cancel, null);
    }

    final void playVideo() {
        // A null or empty URL shows a toast and records no event.
        if (videoUrl == null || videoUrl.equals("")) {
            AppUtils.showToast(this, "无法播放", true);
            return;
        }
        recordEvent("VideoPlay");
        Intent intent = new Intent(this, VideoWebViewActivity.class);
        // The source is appended with &, so the video URL is expected to already carry a query
        // string.
        intent.putExtra("bundleVideoUrl", videoUrl + "&content_source=" + newsItem.getSource());
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // When opened from the status bar, back goes to the home page and finishes this screen
        // rather than only closing it.
        if (fromStatusBar) {
            startActivity(new Intent(this, HomePageActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void showProgress() {
        // Built once and reused; cancelable so back can close it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(true);
        }
        // Skipped when already showing or when the activity is finishing, because showing a dialog
        // on a finishing activity can fail.
        if (!progressDialog.isShowing() && !isFinishing()) {
            progressDialog.show();
        }
    }

    static class DialogHandler extends Handler {
        private WeakReference<VideoManagerActivity> activity;

        DialogHandler(VideoManagerActivity activity) {
            this.activity = new WeakReference<VideoManagerActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            VideoManagerActivity activity = this.activity.get();
            // Any message dismisses the dialog if it is still up; the message's content is
            // ignored.
            if (activity != null && activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
        }
    }
}
