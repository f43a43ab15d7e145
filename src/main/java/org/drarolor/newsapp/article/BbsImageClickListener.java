/*
 * Click handler that finishes the BbsImageShow activity it holds, whichever view was clicked.
 */
package org.drarolor.newsapp.article;

import android.view.View;

class BbsImageClickListener implements View.OnClickListener {
	final BbsImageShow activity;

	BbsImageClickListener(BbsImageShow activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
