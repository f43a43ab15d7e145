/*
 * Closes the searching dialog on any message it gets, so result callbacks can ask for dismissal
 * through this handler's thread.
 */
package org.drarolor.newsapp.module.search;

import android.os.Handler;
import android.os.Message;

class DismissHandler extends Handler {
	final SearchActivity activity;

	DismissHandler(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		this.activity.dismissSearchingDialog();
	}

}
