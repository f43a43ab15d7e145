/*
 * Receives one day's published news for PublishedNewsLoader. Any result, even null or empty, is
 * passed to the listener with the flag false, while a failure clears every pending date and
 * reports onLoadFailed(false).
 */
package org.drarolor.newsapp.module.homenew;

import java.util.ArrayList;

import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.util.AppConfig;

class PublishedNewsCallback implements ResultListener {

	final PublishedNewsLoader owner;
	
	PublishedNewsCallback(PublishedNewsLoader owner) {
		this.owner = owner;
	}
	

	@Override
	public void onUpdate(String json) {
		// parseArticles also moves the day to loadedDates and caches the items before the listener
		// sees them.
		ArrayList<NewsItem> list = owner.parseArticles(json);
		owner.listener.setItems(list, false);
	}

	@Override
	public void onFailed() {
		// fresh the queue: the failed day is asked again
		AppConfig.pendingDates.clear();
		owner.listener.onLoadFailed(false);
	}

}
