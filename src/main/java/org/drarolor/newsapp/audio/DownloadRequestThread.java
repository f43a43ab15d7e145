package org.drarolor.newsapp.audio;

import android.os.Bundle;
import android.os.Message;

import org.drarolor.newsapp.util.AppConfig;

/**
 * Builds the download request and posts it to the activity's handler as MSG_START_DOWNLOAD.
 */
class DownloadRequestThread extends Thread {
	final AudioManagerActivity activity;
	final String url;
	/**
	 * Constructor
	 * 
	 * @param url
	 *            address
	 * @param activity
	 *            parent activity
	 */
	DownloadRequestThread(AudioManagerActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	/**
	 * Puts the URL and the local file path into a bundle and sends them to the
	 * activity's handler
	 */
	@Override
	public void run() {
		Message msg = new Message();
		Bundle data = new Bundle();
		data.putString("URL_str", url);
		// The local file is named after the audio's update time plus ".mp3". Items with equal
		// update times map to the same file.
		data.putString("localURL", AppConfig.getDownloadMusicDir(activity)
				+ activity.audioEntity.getUpdateTime() + ".mp3");
		msg.setData(data);
		msg.what = AudioManagerActivity.MSG_START_DOWNLOAD;
		this.activity.messageHandler.sendMessage(msg);
	}
}
