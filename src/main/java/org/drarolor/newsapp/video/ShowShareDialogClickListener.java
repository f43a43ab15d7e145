/*
 * On click, builds and shows a share dialog for the activity's current news item and its content
 * id. It then passes the dialog whatever video URL the activity holds at that moment.
 */
package org.drarolor.newsapp.video;

import android.view.View;

import org.drarolor.newsapp.module.share.ShareDialog;

class ShowShareDialogClickListener implements View.OnClickListener {
    final VideoManagerActivity activity;

    ShowShareDialogClickListener(VideoManagerActivity videoManagerActivity) {
        this.activity = videoManagerActivity;
    }

    @Override
    public void onClick(View view) {
        ShareDialog shareDialog = new ShareDialog(this.activity, this.activity.newsItem, this.activity.newsItem.getContentId());
        shareDialog.show();
        shareDialog.setVideoUrl(this.activity.videoUrl);
    }
}
