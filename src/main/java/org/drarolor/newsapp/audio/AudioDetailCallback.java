/*
 * Receives the network result of the article-detail request started by
 * AudioManagerActivity.loadArticle. On success it shows the detail, saves its body as a local HTML
 * file and stores the record, so the next load reads it from the database instead. Both outcomes
 * hide the loading dialog.
 */
package org.drarolor.newsapp.audio;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.model.UserProfile;
import org.drarolor.newsapp.data.ContentParser;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppUtils;

class AudioDetailCallback implements ResultListener {

	final AudioManagerActivity activity;

	AudioDetailCallback(AudioManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onUpdate(String message) {
		// The raw reply is wrapped as the value of a "detailcontents" key so the parser gets the
		// object shape it reads.
		UserProfile entity = new ContentParser().parseFirstDetail(this.activity.audioEntity, "{\"detailcontents\":" + message + "}");
		if (entity != null) {
			this.activity.loadWebContent(entity);
			this.activity.displayCoverImage(entity);
			this.activity.currentAudioUrl = entity.getAudioUrl();
			// The file is named by content id; storing its path before saving lets loadHtmlBody
			// read the body back from disk on a later visit.
			String path = AppConfig.getHtmlsDir(this.activity) + entity.getContentId() + ".html";
			AppUtils.writeTextFile(path, entity.getBody());
			entity.setBodyPath(path);
			this.activity.saveArticle(entity);
		}
		// hides the loading dialog
		this.activity.messageHandler.sendEmptyMessage(AudioManagerActivity.MSG_HIDE_LOADING);
	}

	@Override
	public void onFailed() {
		AppUtils.showToast(this.activity, this.activity.getString(R.string.net_fetch_data_failed), true);
		// hides the loading dialog
		this.activity.messageHandler.sendEmptyMessage(AudioManagerActivity.MSG_HIDE_LOADING);
	}
}
