/*
 * Row click handler for a history entry; it passes the row's Notice to the history view's
 * listener, which SearchActivity sets to itself.
 */
package org.drarolor.newsapp.module.search;

import android.view.View;

import org.drarolor.newsapp.model.Notice;

class HistoryItemClickListener implements android.view.View.OnClickListener {
	final SearchHistoryView.HistoryAdapter adapter;
	final Notice history;

	HistoryItemClickListener(SearchHistoryView.HistoryAdapter adapter, Notice history) {
		this.adapter = adapter;
		this.history = history;
	}

	@Override
	public void onClick(View view) {
		// Clicks do nothing while no listener has been set.
		if (this.adapter.controller.listener != null) {
			this.adapter.controller.listener.onHistorySelected(this.history);
		}
	}

}
