/*
 * Hides the controller's loading indicator on any message, ignoring its what and contents.
 */
package org.drarolor.newsapp.module.homenew;

import android.os.Handler;
import android.os.Message;

class ReloadHandler extends Handler {
	final HomeViewController owner;

	ReloadHandler(HomeViewController owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		owner.hideLoading();

	}

}
