/*
 * Shows a share dialog whose more button sends a plain-text message through the system chooser and
 * then closes the dialog. The message is the share_article_content format filled with the item's
 * title and its node link. Each audio, video and image URL that was set follows, separated by
 * spaces.
 */
package org.drarolor.newsapp.module.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import java.util.Locale;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.util.AppConfig;

public class ShareDialog extends Dialog implements View.OnClickListener {
	private final Activity activity;
	private final NewsItem item;
	private String audioUrl, videoUrl, imageUrl;

	public ShareDialog(Activity activity, NewsItem item, String contentType) {
		super(activity);
		this.activity = activity;
		this.item = item;
		setTitle(R.string.share);
		setContentView(R.layout.custom_share_layout);
		findViewById(R.id.share_item_more).setOnClickListener(this);
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	@Override
	public void onClick(View v) {
		// The node link fills the node URL format with the content id; URLs never set stay null
		// and add nothing.
		send(activity, String.format(Locale.getDefault(), activity.getString(R.string.share_article_content),
				item.getTitle(), String.format(Locale.getDefault(), AppConfig.getNodeUrl(), item.getContentId()))
				+ (audioUrl != null ? " " + audioUrl : "") + (videoUrl != null ? " " + videoUrl : "")
				+ (imageUrl != null ? " " + imageUrl : ""));
		dismiss();
	}

	/**
	 * Static and usable without a dialog instance; the chooser's title is the share string.
	 */
	public static void send(Activity activity, String message) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, message);
		activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)));
	}
}
