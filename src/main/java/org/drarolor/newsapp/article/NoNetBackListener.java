/*
 * Click handler that sends any click on its view to ArticleReadActivity.goBack, the same as the
 * normal back button.
 */
package org.drarolor.newsapp.article;

import android.view.View;

class NoNetBackListener implements View.OnClickListener {
	final ArticleReadActivity activity;

	NoNetBackListener(ArticleReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.goBack();
	}
}
