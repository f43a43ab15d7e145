/*
 * Timer tick that posts an empty message 0 to the service's progressHandler, but only while the
 * shared static player exists and is playing.
 */
package org.drarolor.newsapp.audio;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {

	final MusicPlayerService service;

	ProgressTimerTask(MusicPlayerService service) {
		this.service = service;
	}

	@Override
	public void run() {
		if (MusicPlayerService.mediaPlayer != null
				&& MusicPlayerService.mediaPlayer.isPlaying()) {

			service.progressHandler.sendEmptyMessage(0);
		}
	}

}
