/*
 * Receives the reader's content-detail response, wraps it as a JSON object under detailcontents
 * and parses it. On success it fills the activity and caches the body as an HTML file; otherwise
 * it shows the load-failed view. Both paths then send the activity's handler a message.
 */
package org.drarolor.newsapp.article;

import org.drarolor.newsapp.data.ContentParser;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.model.UserProfile;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppUtils;

class ContentResultListener implements ResultListener {
	final ArticleReadActivity activity;

	ContentResultListener(ArticleReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdate(String message) {
		UserProfile entity = new ContentParser().parseDetail(this.activity.article, "{\"detailcontents\":" + message + "}");
		if (entity != null) {
			this.activity.fillArticleFields(entity);
			this.activity.showContent();
			this.activity.showDetail(entity);
			this.activity.showTitleBackground(entity);
			// The file is named by content id, so id 42 gives 42.html in the HTML directory. The
			// path is set on the entity before saving so the stored record points at the file.
			String path = AppConfig.getHtmlsDir(this.activity) + entity.getContentId() + ".html";
			AppUtils.writeTextFile(path, entity.getBody());
			entity.setBodyPath(path);
			this.activity.saveArticle(entity);
		} else {
			this.activity.showLoadFailed();
		}
		// hides the progress dialog
		this.activity.handler.sendEmptyMessage(0);
	}

	@Override
	public void onFailed() {
		this.activity.showLoadFailed();
		this.activity.handler.sendEmptyMessage(0);
	}
}
