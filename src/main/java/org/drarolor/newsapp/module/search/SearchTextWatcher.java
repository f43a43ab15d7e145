/*
 * Reacts to each finished edit of the search box: an empty box reloads history, then the view
 * shows suggestions for non-empty text or history for empty text.
 */
package org.drarolor.newsapp.module.search;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
	final SearchActivity activity;

	SearchTextWatcher(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
	}

	@Override
	public void afterTextChanged(Editable editable) {
		// showSuggestions runs last, so its choice of visible list wins over showHistoryView.
		this.activity.onInputCleared();
		this.activity.showHistoryView();
		this.activity.showSuggestions();
	}

}
