/*
 * Opens the share dialog for the reader's current article, passing that article's content type.
 */
package org.drarolor.newsapp.article;

import android.view.View;

import org.drarolor.newsapp.module.share.ShareDialog;

class ShareClickListener implements View.OnClickListener {
	final ArticleReadActivity activity;

	ShareClickListener(ArticleReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new ShareDialog(this.activity, this.activity.article, this.activity.article.getContentType()).show();
	}
}
