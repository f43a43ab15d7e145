/*
 * Opens a related content entry. It builds a NewsItem from the entry's id, title and type with an
 * empty group name. It then starts the audio, video or article screen according to the type, and
 * each screen gets the item under its own extra key.
 */
package org.drarolor.newsapp.article;

import android.content.Intent;
import android.view.View;

import org.drarolor.newsapp.audio.AudioManagerActivity;
import org.drarolor.newsapp.model.Contact;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.video.VideoManagerActivity;

class RelatedItemClickListener implements View.OnClickListener {
	final ArticleReadActivity activity;
	final Contact related;

	RelatedItemClickListener(ArticleReadActivity activity, Contact related) {
		this.activity = activity;
		this.related = related;
	}

	@Override
	public void onClick(View v) {
		NewsItem item = new NewsItem();
		item.setContentId(related.getContentId());
		item.setTitle(related.getTitle());
		item.setContentType(related.getContentType());
		item.setGroupName("");
		Intent intent;
		// Types are matched exactly and case-sensitively; anything other than audio or video falls
		// through to the article reader.
		if (related.getContentType().equals("audio")) {
			intent = new Intent(activity, AudioManagerActivity.class).putExtra("bundleAudioEntity", item);
		} else if (related.getContentType().equals("video")) {
			intent = new Intent(activity, VideoManagerActivity.class).putExtra("bundleVideoEntity", item);
		} else {
			intent = new Intent(activity, ArticleReadActivity.class).putExtra("bundleArticleEntity", item);
		}
		activity.startActivity(intent);
	}
}
