/*
 * Holds the recommended articles read from the local database and serves them by position. An
 * empty list is read again on access.
 */
package org.drarolor.newsapp.module.homenew;

import android.app.Activity;

import java.util.ArrayList;

import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.database.NewsDao;

public class HomeArticleList {
    private ArrayList<NewsItem> articles;
    private NewsDao database;

    public HomeArticleList(Activity activity) {
        database = new NewsDao(activity);
        reload();
    }

    public NewsItem getArticle(int position) {
        // A null or empty list is read again first, so articles cached since the last read appear
        // without an explicit reload.
        if (isEmpty()) {
            reload();
        }
        // A position at or past the end gives null; position must not be negative.
        return position < articles.size() ? articles.get(position) : null;
    }

    public void reload() {
        articles = database.getRecommendedContents();
    }

    public boolean isEmpty() {
        return articles == null || articles.size() == 0;
    }
}
