package org.drarolor.newsapp.audio;

import android.view.View;

class ActivityClickListener implements View.OnClickListener {
	final AudioManagerActivity activity;

	/**
	 * Constructor
	 */
	ActivityClickListener(AudioManagerActivity activity) {
		this.activity = activity;
	}

	/*
	 * Action to be performed when a button is clicked
	 */
	public void onClick(View v) {
		// Every click goes to the same toggle, so the one button serves for both play and pause.
		this.activity.togglePlayback();
	}
}
