/*
 * Fetches earlier days of news relative to an article's publish date, one request per day, using
 * the shared AppConfig date lists. loadPreviousDays marks each requested day pending, and
 * parseArticles, run by PublishedNewsCallback, moves that day from pending to loaded and caches
 * the items in the database.
 */
package org.drarolor.newsapp.module.homenew;

import android.app.Activity;

import java.util.ArrayList;

import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.data.ContentParser;
import org.drarolor.newsapp.data.RequestTask;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppUtils;

public class PublishedNewsLoader {
	private Activity activity;
	private ResultListener callback = new PublishedNewsCallback(this);

	MenuDataListener listener;
	private org.drarolor.newsapp.database.NewsDao dbHelper;

	public PublishedNewsLoader(Activity activity) {
		this.activity = activity;

		this.dbHelper = new org.drarolor.newsapp.database.NewsDao(activity);
	}

	public void setListener(MenuDataListener l) {
		this.listener = l;
	}

	/**
	 * Runs only with a network connection. For i from 1 to daysToKeep it skips days already loaded
	 * or pending; with daysToKeep 3 and yesterday already loaded, requests go out for two and
	 * three days back.
	 */
	public void loadPreviousDays(NewsItem article) {
		if (AppUtils.isNetworkConnected(activity)) {

			for (int i = 1; i <= AppConfig.daysToKeep; i++) {
				String lastDay = AppUtils.addDaysToDate(article.getPublishDate(), -i);

				// already checked
				if (AppConfig.loadedDates.contains(lastDay)) {
					continue;
				}

				// being checked
				if (AppConfig.pendingDates.contains(lastDay)) {
					continue;
				}

				// Marked pending before the request, so another call during the same scroll does
				// not request it again.
				AppConfig.pendingDates.add(lastDay);

				fetchPage(lastDay);

			}
		}
	}

	private void fetchPage(String day) {
		String url = buildUrl(day);

		System.out.println(url);

		new RequestTask(activity, url, callback).execute();

	}

	private String buildUrl(String day) {
		String channel = AppUtils.buildTidQuery();

		// Unlike HomeNewsLoader this appends to contentsUrl directly, with publish_date as the
		// last parameter.
		return AppConfig.contentsUrl + channel
				+ "&publish_date=" + day;

	}

	final ArrayList<NewsItem> parseArticles(String response) {
		String newResponse = "{\"contents\":" + response + "}";


		ContentParser parser = new ContentParser();
		ArrayList<NewsItem> list = parser.parseArticles(newResponse);

		// save to db
		if (list != null && list.size() > 0) {
			// The day key is the first ten characters of the first item's publish date; an empty
			// or null list leaves the day pending until a failure clears the queue.
			String newDay = list.get(0).getPublishDate().substring(0, 10);

			if (AppConfig.pendingDates.contains(newDay)) {
				AppConfig.pendingDates.remove(newDay);
			}

			if (!AppConfig.loadedDates.contains(newDay)) {
				AppConfig.loadedDates.add(newDay);
			}

			dbHelper.insertCacheContent(list);

		}

		return list;
	}

}
