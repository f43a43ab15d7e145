/*
 * Sends a tap on the notice screen's back button to that activity's onBackPressed.
 */
package org.drarolor.newsapp.module.setting;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final MessageNoticeActivity activity;
	BackClickListener(MessageNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}
