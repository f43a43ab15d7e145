/*
 * Click handler for the last row of the history list; it asks the owning SearchHistoryView to wipe
 * the stored search history.
 */
package org.drarolor.newsapp.module.search;

import android.view.View;

class ClearHistoryClickListener implements android.view.View.OnClickListener {
	final SearchHistoryView.HistoryAdapter adapter;

	ClearHistoryClickListener(SearchHistoryView.HistoryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		this.adapter.controller.clearHistory();
	}

}
