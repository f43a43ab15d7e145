/*
 * Applies music-service broadcasts to AudioManagerActivity's widgets: progress, buffer level, a
 * reset to the start, and hiding the loading indicator through its handler.
 */
package org.drarolor.newsapp.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import org.drarolor.newsapp.R;

class MusicPlaybackReceiver extends BroadcastReceiver {

	final AudioManagerActivity activity;
	MusicPlaybackReceiver(AudioManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent.getAction()
				.equals("org.drarolor.newsapp.music_service")) {
			Log.d("abcd", "music broadcast ");
			Bundle bundle = intent.getExtras();
			if (bundle != null) {

				int broadcastType = bundle
						.getInt("musicBroadcastType");
				// A missing type key reads as 0 and matches no case, so that broadcast changes
				// nothing.
				switch (broadcastType) {
				case 3:
					int position = bundle.getInt("position");
					int duration = bundle.getInt("duration");
					activity.updateProgress(position, duration);

					break;
				case 4:
					int bufferProgress = bundle.getInt("secondProgressPercent");

					activity.progressSeekBar.setSecondaryProgress(bufferProgress);

					break;
				// Resets the widgets and the shared static player to position 0 and clears
				// playing, so the activity's state matches a stopped track at its start.
				case 5:
					activity.playButton
							.setImageResource(R.drawable.audio_music_play_btn);
					activity.elapsedTimeText.setText("00:00:00");

					activity.progressSeekBar.setProgress(0);
					MusicPlayerService.mediaPlayer.seekTo(0);
					activity.playing = false;

					break;
				case 6:
					activity.messageHandler
							.sendEmptyMessage(AudioManagerActivity.MSG_HIDE_LOADING);
					break;
				}

			}
		}
	}
}
