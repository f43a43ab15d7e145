/*
 * On any message, this Handler asks ShowWebImageActivity to show its image. It holds the activity
 * only weakly, so a queued message does not keep a closed screen in memory.
 */
package org.drarolor.newsapp.article;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class ImageHandler extends Handler {
	final WeakReference<ShowWebImageActivity> activityRef;

	ImageHandler(ShowWebImageActivity activity) {
		this.activityRef = new WeakReference<ShowWebImageActivity>(activity);
	}

	@Override
	public void handleMessage(Message msg) {
		ShowWebImageActivity activity = activityRef.get();
		// The reference is null once the activity has been garbage collected, and a finishing
		// activity should not touch its views.
		if (activity != null && !activity.isFinishing()) {
			activity.showImage();
		}
	}
}
