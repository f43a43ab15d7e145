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
    public void onUpdate(String str) {
        String stringBuffer = "{\"detailcontents\":" + str + "}";
        ContentParser contentParser= new ContentParser();
        UserProfile parseSearchResults = contentParser.parseVideoDetail(this.activity.newsItem, stringBuffer);
        if (parseSearchResults != null) {
            this.activity.onDetailParsed(parseSearchResults);
            String htmlsDir = String.valueOf(AppConfig.getHtmlsDir(activity));
            String str2 = htmlsDir + parseSearchResults.getProvince() + ".html";
            if (isInsideDir(htmlsDir, str2)) {
                AppUtils.writeTextFile(str2, parseSearchResults.getHobby());
                parseSearchResults.setFax(str2);
            }
            this.activity.storeDetail(parseSearchResults);
            this.activity.refreshDetailViews(parseSearchResults);
            this.activity.webView.loadDataWithBaseURL(AppConfig.baseUrl, parseSearchResults.getHobby(), "text/html", "utf-8", "");
            new TextView(activity).setText(Html.fromHtml(parseSearchResults.getHobby()));
            this.activity.videoUrl = parseSearchResults.getPosition();
            this.activity.applyCity(parseSearchResults.getCity());
        }
        this.activity.handler.sendEmptyMessage(0);
    }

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
    public void onReady() {
        AppUtils.showToast(this.activity, "获取内容失败", true);
        this.activity.handler.sendEmptyMessage(0);
    }
}
