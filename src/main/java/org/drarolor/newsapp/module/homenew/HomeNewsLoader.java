/*
 * Loads the home feed in two steps: a category request whose callback, on success, starts the
 * article request for a date window ending today. It shares two date lists through AppConfig:
 * loadedDates, seeded from the database's distinct publish dates, and pendingDates, reset to empty
 * on construction. Building a URL queues every date from selectedDate to today as pending, and a
 * successful article load moves them all into loadedDates. setListener must be called before
 * loadToday or loadDate, because fetching calls the listener at once.
 */
package org.drarolor.newsapp.module.homenew;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Locale;

import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.data.ContentParser;
import org.drarolor.newsapp.data.RequestTask;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppUtils;

/**
 * A module for loading news.
 */
public class HomeNewsLoader {

    MenuDataListener listener;

    /**
     * Width of the window in days: loadToday starts 30 days back and loadDate accepts dates at
     * most 30 days old.
     */
    private final int rangeDays = 30;

    private String selectedDate;
    private Activity activity;
    private String url;

    private ResultListener categoryCallback = new CategoryLoadCallback(this);
    private ResultListener articleCallback = new ArticleLoadCallback(this);

    org.drarolor.newsapp.database.NewsDao dbHelper;

    public HomeNewsLoader(Activity activity) {
        this.activity = activity;

        this.dbHelper = new org.drarolor.newsapp.database.NewsDao(activity);

        AppConfig.loadedDates = dbHelper.getDistinctPublishDates();
        AppConfig.pendingDates = (new ArrayList<String>());
    }

    public void setListener(MenuDataListener listener) {
        this.listener = listener;
    }

    public void loadToday() {
        selectedDate = AppUtils
                .addDaysToDate(AppUtils.getNowDate(), -rangeDays);

        url = buildUrl();

        fetchCategories();

    }

    /**
     * A date from 0 to 30 days ago is used as given; a future date (negative count) or an older
     * one falls back to loadToday.
     */
    public void loadDate(String date) {
        int daysAgo = AppUtils.daysSince(date);
        if (daysAgo >= 0 && daysAgo <= rangeDays) {
            selectedDate = date;
            url = buildUrl();

            fetchCategories();

        } else {
            loadToday();
        }
    }

    /**
     * Each call queues missing dates as a side effect; loadToday and fetchArticles both call it,
     * and the contains check in queueMissingDates keeps repeats out.
     */
    private String buildUrl() {
        String channel = AppUtils.buildTidQuery();

        String today = AppUtils.getNowDate();

        // remember the missing days
        queueMissingDates();

        // firstContentsUrl is formatted with selectedDate, then the channel query and today's date
        // are appended as further parameters.
        return String.format(Locale.getDefault(),
                AppConfig.firstContentsUrl, selectedDate) + "&" + channel
                + "&clientCurrentDate=" + today;
    }

    final void fetchArticles() {

        new RequestTask(activity, buildUrl(), articleCallback).execute();

    }

    /**
     * Adds each date from selectedDate up to and including today. With selectedDate two days back,
     * indices 0, 1 and 2 add two days back, yesterday and today, and the loop stops once tempDate
     * equals today; when selectedDate is today the body never runs.
     */
    private void queueMissingDates() {
        final String today = AppUtils.getNowDate();

        String tempDate = selectedDate;
        int index = 0;
        while (!today.equals(tempDate)) {
            tempDate = AppUtils.addDaysToDate(selectedDate, index);

            if (!AppConfig.pendingDates.contains(tempDate)) {
                AppConfig.pendingDates.add(tempDate);
            }

            index++;
        }
    }

    /**
     * Moves every pending date into loadedDates in order, skipping ones already there, and leaves
     * pendingDates empty.
     */
    final void flushQueue() {
        while (AppConfig.pendingDates.size() > 0) {
            final String publishDate = AppConfig.pendingDates.get(0);

            AppConfig.pendingDates.remove(0);

            if (!AppConfig.loadedDates.contains(publishDate)) {
                AppConfig.loadedDates.add(publishDate);
            }
        }
    }

    /**
     * The response is a bare JSON array, so it is wrapped under a "contents" key before parsing.
     */
    final ArrayList<NewsItem> parseArticles(String response) {
        String newResponse = "{\"contents\":" + response + "}";

        ContentParser parser = new ContentParser();
        return parser.parseArticles(newResponse);
    }

    /**
     * Notifies the listener first, then requests categories; CategoryLoadCallback continues with
     * fetchArticles.
     */
    private void fetchCategories() {
        listener.onLoadStarted();
        new org.drarolor.newsapp.data.ServerTimeTask(activity, AppConfig.categoriesUrl,
                categoryCallback).execute();
    }
}
