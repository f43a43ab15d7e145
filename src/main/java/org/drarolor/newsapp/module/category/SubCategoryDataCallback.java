/*
 * Handles the category request result. On failure it shows a toast and hides the progress dialog.
 * On success it wraps the response, parses it into articles, caches any it finds, and reloads the
 * list from the cache.
 */
package org.drarolor.newsapp.module.category;

import java.util.ArrayList;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.data.ContentParser;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.util.AppUtils;

class SubCategoryDataCallback implements ResultListener {
    final SubCategoryActivity activity;

    SubCategoryDataCallback(SubCategoryActivity owner) {
        activity = owner;
    }

    @Override
    public void onFailed() {
        AppUtils.showToast(activity, activity.getString(R.string.net_fetch_data_failed), true);
        activity.handler.sendEmptyMessage(SubCategoryActivity.MSG_HIDE_PROGRESS);
    }

    @Override
    public void onUpdate(String data) {
        // Wraps the response as the value of a "contents" key so the parser gets one object, e.g.
        // [...] becomes {"contents":[...]}.
        String json = "{\"contents\":" + data + "}";
        ContentParser parser = new ContentParser();
        ArrayList<NewsItem> articles = parser.parseArticles(json);
        if (articles != null && articles.size() > 0) {
            activity.saveItems(articles);
        } else {
            AppUtils.showToast(activity, "该分类下没有找到相关内容", true);
        }
        // Runs even when nothing was parsed, so items cached earlier for this category are still
        // shown.
        activity.loadLocalData();
        // loadLocalData has already sent this message; hideProgress checks isShowing, so the
        // second message just finds the dialog gone.
        activity.handler.sendEmptyMessage(SubCategoryActivity.MSG_HIDE_PROGRESS);
    }
}
