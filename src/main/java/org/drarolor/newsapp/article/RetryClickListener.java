/*
 * Retry handler that checks the network first: when connected, it shows the content view and
 * reloads the article; otherwise it shows the network error view.
 */
package org.drarolor.newsapp.article;

import android.view.View;

import org.drarolor.newsapp.util.AppUtils;

class RetryClickListener implements View.OnClickListener {
	final ArticleReadActivity activity;

	RetryClickListener(ArticleReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (AppUtils.isNetworkConnected(this.activity)) {
			this.activity.showContent();
			this.activity.loadArticle();
		} else {
			this.activity.showNetworkError();
		}
	}
}
