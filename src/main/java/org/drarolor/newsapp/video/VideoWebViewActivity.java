/*
 * Plays a video by loading the URL from the bundleVideoUrl extra into a WebView with JavaScript
 * and DOM storage enabled, inside a FeedbackActivity screen.
 */
package org.drarolor.newsapp.video;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.feedback.FeedbackActivity;

public class VideoWebViewActivity extends FeedbackActivity {
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_webview);
        webView = (WebView) findViewById(R.id.webview_player);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A WebChromeClient receives the page's browser-UI requests, which the bare WebView does
        // not handle.
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(getIntent().getStringExtra("bundleVideoUrl"));
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView's resources before the activity itself is torn down.
        webView.destroy();
        super.onDestroy();
    }
}
