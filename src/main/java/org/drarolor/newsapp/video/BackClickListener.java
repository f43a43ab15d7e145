/*
 * Forwards any click on the view it is attached to into the owning video activity's back-press
 * handling.
 */
package org.drarolor.newsapp.video;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final VideoManagerActivity activity;

    BackClickListener(VideoManagerActivity videoManagerActivity) {
        this.activity = videoManagerActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
