/*
 * Click handler that sends any click on its view to ArticleReadActivity.goBack, whichever view was
 * clicked.
 */
package org.drarolor.newsapp.article;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final ArticleReadActivity activity;

	BackClickListener(ArticleReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.goBack();
	}
}
