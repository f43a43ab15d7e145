package org.drarolor.newsapp.module.homenew;

import java.util.ArrayList;

import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.util.AppConfig;

/**
 * Handles the first-page article response for HomeNewsLoader.
 */
class ArticleLoadCallback implements ResultListener {

	final HomeNewsLoader owner;

	ArticleLoadCallback(HomeNewsLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onUpdate(String json) {
		ArrayList<NewsItem> entities = owner.parseArticles(json);

		// On a non-empty result, queued dates move to the loaded set before caching. On an empty
		// result the queue is dropped, so those dates are requested again later.
		if (entities != null && entities.size() > 0) {
			// let's flush the days in the queue
			// remove from the queue, and add to the duplicated set
			owner.flushQueue();

			owner.dbHelper.insertCacheContent(entities);

			owner.listener.setItems(entities, true);
		} else {
			// fresh the queue
			AppConfig.pendingDates.clear();
		}

	}

	@Override
	public void onFailed() {
		// A failure also drops the queue.
		AppConfig.pendingDates.clear();
		owner.listener.onLoadFailed(true);
	}

}
