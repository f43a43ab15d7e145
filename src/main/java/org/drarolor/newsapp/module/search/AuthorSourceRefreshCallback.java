/*
 * Ends the start-up refresh. It parses the sources reply, swaps it into the local sources table
 * when the list is non-empty, and closes the progress dialog either way.
 */
package org.drarolor.newsapp.module.search;

import java.util.ArrayList;

import org.drarolor.newsapp.model.KeyValue;
import org.drarolor.newsapp.data.ContentParser;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.database.SearchHistoryManager;

class AuthorSourceRefreshCallback implements ResultListener {
	final SearchActivity activity;

	AuthorSourceRefreshCallback(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdate(String content) {
		// Uses the same authorSource wrapper and parser as the author reply, so both lists are
		// read from the same JSON shape.
		ArrayList<KeyValue> sources = new ContentParser().parseAuthors(
			(new StringBuilder()).append("{\"authorSource\":").append(content).append("}").toString());
		if (sources != null && sources.size() > 0) {
			SearchHistoryManager history = new SearchHistoryManager(this.activity);
			history.clearSources();
			history.insertSources(sources);
		}
		this.activity.dismissProcessDialog();
	}

	@Override
	public void onFailed() {
		this.activity.dismissProcessDialog();
	}
}
