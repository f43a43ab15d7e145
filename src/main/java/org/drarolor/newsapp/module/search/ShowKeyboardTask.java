/*
 * Timer task that opens the soft keyboard for the search box; it runs on the Timer's thread after
 * the delay set by showKeyboard.
 */
package org.drarolor.newsapp.module.search;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask extends TimerTask {
	final SearchActivity activity;

	ShowKeyboardTask(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.activity.searchEdit, 0);
	}
}
