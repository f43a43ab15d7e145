/*
 * Runs the suggestion list for author and source searches. It queries the stored authors or
 * sources that match the typed keyword, gives the result list to its adapter and toggles the
 * list's visibility. Tapping a row passes its KeyValue to the listener that SearchActivity
 * registers. Unlike the history list, it adds no extra rows.
 */
package org.drarolor.newsapp.module.search;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.model.KeyValue;
import org.drarolor.newsapp.model.Notice;
import org.drarolor.newsapp.database.SearchHistoryManager;

public class SearchSuggestionController {
	private Activity activity;
	private LayoutInflater inflater;
	private ArrayList<KeyValue> suggestions;
	private ListView suggestionList;
	private SuggestionAdapter adapter;
	SearchItemListener listener;

	public SearchSuggestionController(Activity activity) {
		this.suggestions = new ArrayList<KeyValue>();
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
		// Bound to the auto-complete list in the activity layout, so the activity's content view
		// must already be set.
		this.suggestionList = (ListView) activity.findViewById(R.id.search_listview_auto_complete);
		this.adapter = new SuggestionAdapter();
		this.suggestionList.setAdapter(this.adapter);
	}

	public void loadSuggestions(String keyword, String searchType) {
		// The old list is emptied before the query result replaces it; for any other type the
		// emptied list stays, so no suggestions show.
		this.suggestions.clear();
		SearchHistoryManager historyManager = new SearchHistoryManager(this.activity);

		if (searchType.equals("content_author")) {
			// Both queries also take the search type, and the returned list becomes the adapter's
			// data directly.
			this.suggestions = historyManager.searchAuthors(keyword, searchType);
		}
		else if (searchType.equals("content_source")) {
			this.suggestions = historyManager.searchSources(keyword, searchType);
		}
		this.adapter.notifyDataSetChanged();
	}

	public void saveHistory(Notice searchHistory) {
		new SearchHistoryManager(this.activity).saveSearchHistory(searchHistory);
	}

	public void setVisible(boolean visible) {
		if (visible) {
			this.suggestionList.setVisibility(View.VISIBLE);
		}
		else {
			this.suggestionList.setVisibility(View.GONE);
		}
	}

	public void setListener(SearchItemListener listener) {
		this.listener = listener;
	}

	private static class SuggestionViewHolder {
		public ImageView iconView;
		public TextView keywordView;
	}

	class SuggestionAdapter extends BaseAdapter {
		/**
		 * Lets SuggestionClickListener reach the controller's listener.
		 */
		final SearchSuggestionController controller = SearchSuggestionController.this;
		private int suggestionCount = 0;

		private SuggestionAdapter() {
		}

		@Override
		public int getCount() {
			// A null or empty result gives zero rows; otherwise there is one row per KeyValue.
			if (suggestions == null || suggestions.size() == 0) {
				this.suggestionCount = 0;
			}
			else {
				this.suggestionCount = suggestions.size();
			}
			return this.suggestionCount;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup viewGroup) {
			SuggestionViewHolder viewHolder;
			if (view == null) {
				// Reuses the history row layout; recycled rows keep their holder in the view tag.
				view = inflater.inflate(R.layout.adapter_search_history_item_layout, null);

				viewHolder = new SuggestionViewHolder();
				viewHolder.keywordView = (TextView) view.findViewById(R.id.search_history_textview_keyword);
				viewHolder.iconView = (ImageView) view.findViewById(R.id.search_history_imageview_icon);

				view.setTag(viewHolder);
			}
			else {
				viewHolder = (SuggestionViewHolder) view.getTag();
			}

			final KeyValue recordInfo = suggestions.get(position);
			// Suggestion rows hide the icon and show the key aligned to the left.
			viewHolder.iconView.setVisibility(View.GONE);
			viewHolder.keywordView.setGravity(Gravity.LEFT);
			viewHolder.keywordView.setText(recordInfo.getKey());
			// A new listener on every bind ties the row to its current record.
			view.setOnClickListener(new SuggestionClickListener(this, recordInfo));

			return view;
		}
	}
}
