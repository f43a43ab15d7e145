/*
 * Callbacks for loading news items: load started, items delivered and load failed, the last two
 * with whether the user started the reload.
 */
package org.drarolor.newsapp.module.homenew;

import java.util.ArrayList;

import org.drarolor.newsapp.model.NewsItem;

public interface MenuDataListener {
	void setItems(ArrayList<NewsItem> items, boolean isReloadByUser);

	void onLoadFailed(boolean isReloadByUser);

	void onLoadStarted();

}
