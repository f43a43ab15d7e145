/*
 * Manages the search history list. It loads the history records of one search type from
 * SearchHistoryManager into an adapter, shows or hides the list, and saves new records. The
 * adapter adds one extra row that clears all history, and the other rows pass clicks to the
 * listener the activity sets. Each load replaces the history field rather than refilling it, and
 * the adapter reads that field directly.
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
import org.drarolor.newsapp.model.Notice;
import org.drarolor.newsapp.database.SearchHistoryManager;
import org.drarolor.newsapp.util.AppConstants;

public class SearchHistoryView {
	private Activity activity;
	private LayoutInflater inflater;
	private ArrayList<Notice> history;
	private ListView historyList;
	private HistoryAdapter adapter;
	SearchItemListener listener;

	public SearchHistoryView(Activity activity) {
		this.history = new ArrayList<Notice>();
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
		// Finds the list in the activity's own layout; the second constructor searches a given
		// view instead.
		this.historyList = (ListView) activity.findViewById(R.id.search_listview_history);
		this.adapter = new HistoryAdapter();
		this.historyList.setAdapter(this.adapter);
	}

	public SearchHistoryView(Activity activity, View contentView) {
		this.history = new ArrayList<Notice>();
		this.activity = activity;
		this.inflater = activity.getLayoutInflater();
		this.historyList = (ListView) contentView.findViewById(R.id.search_listview_history);
		this.adapter = new HistoryAdapter();
		this.historyList.setAdapter(this.adapter);
	}

	public void loadHistory(String searchType) {
		// Empties the current list before the field is pointed at the newly queried one.
		this.history.clear();
		this.history = new SearchHistoryManager(this.activity).getSearchHistoryByType(searchType);
		this.adapter.notifyDataSetChanged();
	}

	public void saveHistory(Notice searchHistory) {
		new SearchHistoryManager(this.activity).saveSearchHistory(searchHistory);
	}

	public void setVisible(boolean visible) {
		if (visible) {
			this.historyList.setVisibility(View.VISIBLE);
		}
		else {
			this.historyList.setVisibility(View.GONE);
		}
	}

	final void clearHistory() {
		SearchHistoryManager historyManager = new SearchHistoryManager(this.activity);
		historyManager.clearNewSearchHistory();
		// After clearing, title-type history is reloaded whatever type was shown, and the adapter
		// is invalidated so the list rebuilds.
		this.history = historyManager.getSearchHistoryByType("content_title");
		this.adapter.notifyDataSetInvalidated();
		if (AppConstants.shareLogEnabled) {
			com.umeng.a.f.b(this.activity, "clear_search_history");
		}
	}

	public void setListener(SearchItemListener listener) {
		this.listener = listener;
	}

	private static class HistoryViewHolder {
		public TextView titleView;
		public ImageView iconView;
	}

	class HistoryAdapter extends BaseAdapter {
		/**
		 * Gives row click listeners access to the owning history view and its listener.
		 */
		final SearchHistoryView controller = SearchHistoryView.this;
		/**
		 * Stored by getCount so that getView can tell which position is the clear-all row.
		 */
		private int count = 0;

		private HistoryAdapter() {
		}

		@Override
		public int getCount() {
			// No records means no rows at all, so the clear-all row appears only when there is
			// history; for example, 3 records give 4 rows.
			if (history == null || history.size() == 0) {
				this.count = 0;
			}
			else {
				this.count = history.size() + 1;
			}
			return this.count;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the record; getView reads each row's Notice from
			// the history list.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View view, ViewGroup viewGroup) {
			HistoryViewHolder viewHolder;
			// Recycled rows reuse the holder kept in their tag, which avoids repeated findViewById
			// calls.
			if (view == null) {
				view = inflater.inflate(R.layout.adapter_search_history_item_layout, null);

				viewHolder = new HistoryViewHolder();
				viewHolder.titleView = (TextView) view.findViewById(R.id.search_history_textview_keyword);
				viewHolder.iconView = (ImageView) view.findViewById(R.id.search_history_imageview_icon);

				view.setTag(viewHolder);
			}
			else {
				viewHolder = (HistoryViewHolder) view.getTag();
			}
			// 最后一项为"清除全部"
			if (position == this.count - 1) {
				// The last row, at position count - 1, gets a hidden icon, centered clear-all text
				// and a clear listener; with 4 rows that is position 3.
				viewHolder.iconView.setVisibility(View.GONE);
				viewHolder.titleView.setGravity(Gravity.CENTER);
				viewHolder.titleView.setText(R.string.clear_all_search_history_data);
				view.setOnClickListener(new ClearHistoryClickListener(this));
			}
			else {
				// Other positions index straight into history, and each bind sets a new click
				// listener so a recycled row never keeps an old record.
				final Notice notice = history.get(position);
				viewHolder.iconView.setVisibility(View.VISIBLE);
				viewHolder.titleView.setGravity(Gravity.LEFT);
				viewHolder.titleView.setText(notice.getKeyword());
				view.setOnClickListener(new HistoryItemClickListener(this, notice));
			}
			return view;
		}
	}
}
