/*
 * Handles the category response, the first step of the home load. The raw JSON array is wrapped
 * under a "category" key for ContentParser. A non-empty result is stored, synced to the database
 * and followed by the article fetch, while an empty result or a failed request reports
 * onLoadFailed(true).
 */
package org.drarolor.newsapp.module.homenew;

import java.util.ArrayList;

import org.drarolor.newsapp.model.Article;
import org.drarolor.newsapp.data.ContentParser;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.util.AppUtils;

class CategoryLoadCallback implements ResultListener {

	final HomeNewsLoader owner;

	CategoryLoadCallback(HomeNewsLoader owner) {
		this.owner = owner;
	}

	@Override
	public void onUpdate(String json) {
		String responseContent = "{\"category\":" + json + "}";

		ContentParser objParser = new ContentParser();
		ArrayList<Article> list = objParser.parseCategories(responseContent);
		if (list != null && list.size() > 0) {
			AppUtils.setCategories(list);

			// synchronize to the database
			owner.dbHelper.syncCategories();

			// Chains the second step: the article request starts only after categories succeed.
			owner.fetchArticles();
		} else {
			owner.listener.onLoadFailed(true);
		}
	}

	@Override
	public void onFailed() {
		owner.listener.onLoadFailed(true);
	}

}
