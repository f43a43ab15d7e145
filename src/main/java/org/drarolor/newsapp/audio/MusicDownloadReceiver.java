/*
 * Relays download broadcasts to AudioManagerActivity: types 7 and 8 each post MSG_HIDE_LOADING to
 * its handler, and any broadcast on the matching action that carries extras then stops the
 * download service.
 */
package org.drarolor.newsapp.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class MusicDownloadReceiver extends BroadcastReceiver {

	final AudioManagerActivity activity;

	MusicDownloadReceiver(AudioManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction().equals(
				"org.drarolor.newsapp.music_download_service")) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				int broadcastType = bundle
						.getInt("musicDownloadBroadcastType");
				switch (broadcastType) {
				case 7:
					activity.messageHandler
							.sendEmptyMessage(AudioManagerActivity.MSG_HIDE_LOADING);
					break;
				case 8:
					activity.messageHandler
							.sendEmptyMessage(AudioManagerActivity.MSG_HIDE_LOADING);
					break;
				}
				// This runs for every type, including unknown ones and a missing type key, which
				// reads as 0.
				activity.stopDownloadService();
			}
		}
	}
}
