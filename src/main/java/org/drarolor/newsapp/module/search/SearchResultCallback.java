/*
 * Turns the search reply into the activity's result list or its no-result view, and closes the
 * searching dialog first in either case.
 */
package org.drarolor.newsapp.module.search;

import java.util.ArrayList;

import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.data.ContentParser;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.util.AppUtils;

class SearchResultCallback implements ResultListener {
	final SearchActivity activity;

	SearchResultCallback(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdate(String content) {
		// Posts to dismissHandler instead of touching the dialog directly, so the dismissal runs
		// on the handler's thread.
		this.activity.dismissHandler.sendEmptyMessage(0);
		// The reply is wrapped under a searchResult key before parsing; a null or empty list shows
		// the no-result view.
		ArrayList<NewsItem> list = new ContentParser().
			parseSearchResults((new StringBuilder()).
				append("{\"searchResult\":").
				append(content).
				append("}").
				toString());
		if (list != null && list.size() > 0) {
			this.activity.showResultList(list);
			this.activity.showResults();
			return;
		}
		else {
			this.activity.showNoResult();
			return;
		}
	}

	@Override
	public void onFailed() {
		this.activity.dismissHandler.sendEmptyMessage(0);
		AppUtils.showToast(this.activity, "搜索结果获取失败，请检查您的网络连接！", true);
	}
}
