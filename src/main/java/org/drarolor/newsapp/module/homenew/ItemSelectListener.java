/*
 * Callback that receives the news item the user selected.
 */
package org.drarolor.newsapp.module.homenew;

import org.drarolor.newsapp.model.NewsItem;

public interface ItemSelectListener {
	
	void onItemSelected(NewsItem item);
}
