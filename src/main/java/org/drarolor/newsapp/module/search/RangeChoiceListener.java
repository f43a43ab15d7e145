/*
 * Applies the entry picked in the search-range dialog: it stores the index and its type string,
 * updates the label and hint, and switches lists.
 */
package org.drarolor.newsapp.module.search;

import android.content.DialogInterface;

class RangeChoiceListener implements android.content.DialogInterface.OnClickListener {
	final SearchActivity activity;

	RangeChoiceListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int index) {
		this.activity.rangeIndex = index;
		this.activity.searchType = this.activity.typeForIndex(index);
		// rangeNames is filled by showRangeDialog before this dialog exists, so the index points
		// into the same array that was shown.
		this.activity.rangeLabel.setText(this.activity.rangeNames[index]);
		// Author (1) and source (2) show suggestions for the current text; title (0) reloads the
		// title history.
		if (index == 1) {
			this.activity.searchEdit.setHint("输入关键词，按文章作者搜索");
			this.activity.showSuggestions();
		}
		else if (index == 2) {
			this.activity.searchEdit.setHint("输入关键词，按文章来源搜索");
			this.activity.showSuggestions();
		}
		else if (index == 0) {
			this.activity.searchEdit.setHint("输入关键词，按文章标题搜索");
			this.activity.loadHistory();
		}

		this.activity.showKeyboard();
		dialogInterface.dismiss();
	}
}
