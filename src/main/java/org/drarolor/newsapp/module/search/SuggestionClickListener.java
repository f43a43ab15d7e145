/*
 * Click handler for a suggestion row; it passes the row's KeyValue to the controller's listener,
 * SearchActivity, which fills the box and searches.
 */
package org.drarolor.newsapp.module.search;

import android.view.View;

import org.drarolor.newsapp.model.KeyValue;

class SuggestionClickListener implements android.view.View.OnClickListener {
	final SearchSuggestionController.SuggestionAdapter adapter;
	final KeyValue suggestion;

	SuggestionClickListener(SearchSuggestionController.SuggestionAdapter adapter, KeyValue suggestion) {
		this.adapter = adapter;
		this.suggestion = suggestion;
	}

	@Override
	public void onClick(View view) {
		// Clicks are ignored while no listener is set.
		if (this.adapter.controller.listener != null) {
			this.adapter.controller.listener.onSuggestionSelected(this.suggestion);
		}
	}

}
