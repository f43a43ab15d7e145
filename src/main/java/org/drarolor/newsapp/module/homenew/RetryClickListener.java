/*
 * On retry without a network, the first three taps show the load error again and later taps show a
 * network error dialog; with a network it rebuilds the controller.
 */
package org.drarolor.newsapp.module.homenew;

import android.view.View;

import org.drarolor.newsapp.util.AppUtils;

class RetryClickListener implements View.OnClickListener {

	final HomeViewController owner;

	RetryClickListener(HomeViewController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		if (!AppUtils.isNetworkConnected(owner.activity)) {
			if (owner.retryCount < 3) {
				owner.retryCount++;
				owner.showLoadError();
			} else {
				owner.showNetworkErrorDialog();
			}

		} else {
			owner.createController();
		}

	}

}
