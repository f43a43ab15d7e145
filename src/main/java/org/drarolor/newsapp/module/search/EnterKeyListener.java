/*
 * Starts a search with the activity's current search type when Enter is released in the search
 * box.
 */
package org.drarolor.newsapp.module.search;

import android.view.KeyEvent;
import android.view.View;

class EnterKeyListener implements View.OnKeyListener {

	final SearchActivity activity;

	EnterKeyListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onKey(View view, int keyCode, KeyEvent event) {
		// Only ACTION_UP counts, so one press, which sends both a down and an up event, searches
		// once.
		if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
			this.activity.onSearch(this.activity.searchType);
		}
		return false;
	}
}
