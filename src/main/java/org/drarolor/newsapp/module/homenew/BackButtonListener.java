/*
 * Handles taps on the quick back button by logging tapQuickBackButton on the controller and then
 * asking it to refresh.
 */
package org.drarolor.newsapp.module.homenew;

import android.view.View;

class BackButtonListener implements View.OnClickListener {

	final HomeViewController owner;

	BackButtonListener(HomeViewController owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.logEvent("tapQuickBackButton");
		owner.refresh();
	}

}
