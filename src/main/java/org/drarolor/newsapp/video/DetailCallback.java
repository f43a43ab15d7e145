/*
 * Handles the result of a video-detail request. It wraps the raw message as JSON, parses it
 * against the activity's news item, and on success fills the activity with the cover, stored
 * detail, detail views, web body, video URL and category. The body is also saved as an HTML file,
 * but only when that file's path resolves inside the configured directory. Success, a null parse
 * and failure all end by sending empty message 0 to the activity's handler.
 */
package org.drarolor.newsapp.video;

import android.text.Html;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.drarolor.newsapp.model.UserProfile;
import org.drarolor.newsapp.data.ContentParser;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppUtils;

class DetailCallback implements ResultListener {
    final VideoManagerActivity activity;

    DetailCallback(VideoManagerActivity videoManagerActivity) {
        this.activity = videoManagerActivity;
    }

    @Override
    public void onUpdate(String message) {
        // The message must be a bare JSON value. For example, [..] becomes {"detailcontents":[..]}
        // before parsing.
        String json = "{\"detailcontents\":" + message + "}";
        UserProfile detail = new ContentParser().parseVideoDetail(this.activity.newsItem, json);
        if (detail != null) {
            this.activity.showCover(detail);
            String htmlsDir = AppConfig.getHtmlsDir(activity);
            String path = htmlsDir + detail.getContentId() + ".html";
            // The file is written only if the resolved path stays under htmlsDir. Otherwise
            // bodyPath stays unset, but the detail is still stored and shown.
            if (isInsideDir(htmlsDir, path)) {
                AppUtils.writeTextFile(path, detail.getBody());
                detail.setBodyPath(path);
            }
            this.activity.storeDetail(detail);
            this.activity.refreshDetailViews(detail);
            this.activity.webView.loadDataWithBaseURL(AppConfig.baseUrl, detail.getBody(), "text/html", "utf-8", "");
            new TextView(activity).setText(Html.fromHtml(detail.getBody()));
            this.activity.videoUrl = detail.getVideoUrl();
            this.activity.applyCategoryId(detail.getCategoryId());
        }
        this.activity.handler.sendEmptyMessage(0);
    }

    /**
     * Compares canonical paths against the base plus a trailing separator, so /a/htmls2 is not
     * inside /a/htmls, and /a/htmls/../x.html resolves to /a/x.html and is rejected. An
     * IOException counts as outside.
     */
    private static boolean isInsideDir(String dir, String path) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onFailed() {
        AppUtils.showToast(this.activity, "获取内容失败", true);
        this.activity.handler.sendEmptyMessage(0);
    }
}
