/*
 * Feeds a list of NewsItem to a ListView, building a new SubCategoryItemView for each requested
 * row. The list is held by reference, so items the activity appends appear after
 * notifyDataSetChanged.
 */
package org.drarolor.newsapp.module.category;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.model.NewsItem;

public class SubCategoryAdapter extends BaseAdapter {

	private Activity activity;
	private ArrayList<NewsItem> items;

	public SubCategoryAdapter(Activity activity, ArrayList<NewsItem> items) {
		super();
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		// A null or empty list gives zero rows.
		if (items != null && items.size() > 0) {
			return items.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the NewsItem, as getItemId does too.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (items != null && items.size() > 0) {
			// A position one past the last item inflates the loading-more layout instead of an
			// item row.
			if (position == items.size()) {
				return activity.getLayoutInflater().inflate(R.layout.loading_more_searchresult, null);
			}
			// convertView is not used; every call inflates a fresh row through
			// SubCategoryItemView.
			SubCategoryItemView articleView = new SubCategoryItemView(activity, items.get(position), position);
			return articleView.getView();
		} else {
			return null;
		}
	}
}
