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
		Object service = this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		((InputMethodManager) service).showSoftInput(this.activity.searchEdit, 0);
	}
}
