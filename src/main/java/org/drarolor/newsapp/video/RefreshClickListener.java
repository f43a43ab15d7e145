/*
 * Starts video playback on the owning activity whenever the attached view is clicked, without
 * checking the network type.
 */
package org.drarolor.newsapp.video;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {
    final VideoManagerActivity activity;

    RefreshClickListener(VideoManagerActivity videoManagerActivity) {
        this.activity = videoManagerActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.playVideo();
    }
}
