/*
 * Callbacks for a tapped history record or suggestion; SearchActivity implements both and starts a
 * search.
 */
package org.drarolor.newsapp.module.search;

import org.drarolor.newsapp.model.KeyValue;
import org.drarolor.newsapp.model.Notice;

public interface SearchItemListener {
	void onHistorySelected(Notice searchHistory);

	void onSuggestionSelected(KeyValue recordInfo);
}
