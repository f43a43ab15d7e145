/*
 * Handles the result of fetching an article's playable content for the owning article view. Both
 * callbacks first send message 0 to the view's uiHandler. On success the result is wrapped in a
 * detailcontents JSON object and parsed for an audio or video URL, chosen by the view's type. A
 * usable URL starts the matching player activity. An unusable URL or a failed fetch shows a toast
 * instead.
 */
package org.drarolor.newsapp.module.homenew;

import android.content.Intent;
import android.os.Bundle;

import org.drarolor.newsapp.audio.AudioManagerActivity;
import org.drarolor.newsapp.data.ContentParser;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.util.AppUtils;
import org.drarolor.newsapp.video.VideoWebViewActivity;

class PlayResultListener implements ResultListener{
	final ArticleItemView owner;
	PlayResultListener(ArticleItemView o){owner=o;}
	
	@Override
	public void onUpdate(String result) {
		owner.uiHandler.sendEmptyMessage(0);
		
		// Types other than audio and video get only the handler message.
		if (owner.type.equals("audio")) {
			ContentParser parser = new ContentParser();
			// The raw result becomes the value of a detailcontents field, so the parser gets a
			// single JSON object.
			String audioUrl =parser.parseAudioUrl(owner.article,"{\"detailcontents\":"+result+"}");
			// A URL string of [] is rejected the same way as a null or empty one.
			if(audioUrl != null && !audioUrl.equals("") && !audioUrl.equals("[]")) {
				Bundle bundle = new Bundle();
				// The audio activity receives the whole article as a Serializable, along with a
				// playInstantly flag set to true.
				bundle.putBoolean("playInstantly", true);
				bundle.putSerializable("bundleAudioEntity", owner.article);
				Intent intent =new Intent(owner.activity, AudioManagerActivity.class);
				intent.putExtras(bundle);
				owner.activity.startActivity(intent);
			} else {
				AppUtils.showToast(owner.activity,"无法播放",true);
			}
		}else if(owner.type.equals("video")){
			ContentParser parser = new ContentParser();
			
			String videoUrl =parser.parseVideoUrl(owner.article,"{\"detailcontents\":"+result+"}");
			if(videoUrl!= null && !videoUrl.equals("")) {
				// For example, a URL ending in ?id=5 with source abc becomes
				// ...?id=5&content_source=abc.
				String videoPlayUrl = videoUrl + "&content_source=" + owner.article.getSource();
				Bundle bundle = new Bundle();
				bundle.putString("bundleVideoUrl", videoPlayUrl);
				Intent intent =new Intent(owner.activity, VideoWebViewActivity.class);
				intent.putExtras(bundle);
			    owner.activity.startActivity(intent);
					
			} else {
				AppUtils.showToast(owner.activity,"无法播放",true);
			}
		}
	}

	@Override
	public void onFailed() {
		owner.uiHandler.sendEmptyMessage(0);
		AppUtils.showToast(owner.activity,"无法播放",true);
	}
}
