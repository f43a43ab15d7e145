/*
 * Counts taps on the title; every tenth tap resets the count, dumps logcat to files and shows a
 * toast with the output folder path.
 */
package org.drarolor.newsapp.module.homenew;

import android.view.View;

import org.drarolor.newsapp.util.AppUtils;

class LogExportClickListener implements View.OnClickListener {
	final HomePageActivity owner;

	LogExportClickListener(HomePageActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.titleTapCount++;
		if (owner.titleTapCount >= 10) {
			owner.titleTapCount = 0;

			// save logs to a folder
			owner.dumpLogcat();

			AppUtils.showToast(owner, "Output log to the folder:" + AppUtils.getFilesPath(owner), true);
		}

	}

}
