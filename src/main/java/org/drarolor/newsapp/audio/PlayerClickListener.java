/*
 * Handles clicks on the audio screen's play, share and back buttons.
 */
package org.drarolor.newsapp.audio;

import android.view.View;

import org.drarolor.newsapp.module.share.ShareDialog;
import org.drarolor.newsapp.util.AppUtils;
import org.drarolor.newsapp.util.NetworkType;

class PlayerClickListener implements View.OnClickListener {

	final AudioManagerActivity activity;

	PlayerClickListener(AudioManagerActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v == this.activity.playButton) {
			NetworkType type = AppUtils.getNetworkType(this.activity);
			// On Wi-Fi, play toggles playback; on mobile data it asks first through a dialog; with
			// no network it only shows a toast. Any other network type does nothing.
			if (type == NetworkType.NETWORK_IN_AVAILABLE) {
				AppUtils.showToast(this.activity, "您当前的设备无网络连接，请检查网络!", true);
			} else if (type == NetworkType.NET_WORK_MOBILE) {
				this.activity.showMobileNetworkDialog();
			} else if(type == NetworkType.NETWORK_WIFI) {
				this.activity.togglePlayback();
			}
		} else if(v == this.activity.shareButton) {
			ShareDialog shareDialog = new ShareDialog(this.activity,
					this.activity.audioEntity, this.activity.audioEntity.getContentType());
			shareDialog.show();
			// The share dialog gets the audio URL only after it has been shown.
			shareDialog.setAudioUrl(this.activity.currentAudioUrl);
		} else if (v == this.activity.backButton) {
			this.activity.onBackPressed();
			// Back stops the shared player directly, since the service is stopped only when the
			// activity is destroyed.
			if (MusicPlayerService.mediaPlayer != null) {
				MusicPlayerService.mediaPlayer.stop();
			}
		}
	}
}
