/*
 * Downloads authors during the start-up refresh. A reply that parses to a non-empty list replaces
 * the stored authors, and a request for the sources list always follows, answered by the
 * activity's AuthorSourceRefreshCallback. A failed request closes the progress dialog and ends the
 * chain.
 */
package org.drarolor.newsapp.module.search;

import java.util.ArrayList;

import org.drarolor.newsapp.model.KeyValue;
import org.drarolor.newsapp.data.ContentParser;
import org.drarolor.newsapp.data.RequestTask;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.database.SearchHistoryManager;
import org.drarolor.newsapp.util.AppConfig;

class AuthorSourceCallback implements ResultListener {
	final SearchActivity activity;

	AuthorSourceCallback(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdate(String content) {
		// The raw reply is wrapped as the value of an authorSource key so the parser gets one JSON
		// object; for example [..] becomes {"authorSource":[..]}.
		ArrayList<KeyValue> authors = new ContentParser().parseAuthors(
			(new StringBuilder()).append("{\"authorSource\":").append(content).append("}").toString());
		if (authors != null && authors.size() > 0) {
			SearchHistoryManager history = new SearchHistoryManager(this.activity);
			history.clearAuthors();
			history.insertAuthors(authors);
		}
		RequestTask task = new RequestTask(this.activity, AppConfig.sourcesUrl,
			this.activity.authorSourceRefreshCallback);
		task.execute(new Void[0]);
	}

	@Override
	public void onFailed() {
		this.activity.dismissProcessDialog();
	}
}
