package org.drarolor.newsapp.module.search;

import android.view.View;

import org.drarolor.newsapp.model.KeyValue;

class SuggestionClickListener implements android.view.View.OnClickListener {
	final SearchSuggestionController.SuggestionAdapter adapter;
	final KeyValue keyword;

	SuggestionClickListener(SearchSuggestionController.SuggestionAdapter adapter, KeyValue keyword) {
		this.adapter = adapter;
		this.keyword = keyword;
	}

	@Override
	public void onClick(View view) {
		if (this.adapter.controller.listener != null) {
			this.adapter.controller.listener.onArticleSelected(this.keyword);
		}
	}

}
