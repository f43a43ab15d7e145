/*
 * Adapts a list of NewsItem to a ListView, building a new SubCategoryItemView for each requested
 * position. A null or empty list reports a count of zero.
 */
package org.drarolor.newsapp.specialsubject;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.module.category.SubCategoryItemView;

public class SpecialSubjectAdapter extends BaseAdapter{
	private Activity context;
	private ArrayList<NewsItem> items;
	
	public SpecialSubjectAdapter(Activity c, ArrayList<NewsItem> items) {
		this.context = c;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items!= null && items.size() > 0 ? items.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		// Returns the position itself rather than the NewsItem, so getItem yields a boxed Integer.
		return i;
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		
		// The recycled view argument is ignored, so a new row view is built on every call.
		return (items!= null && items.size() > 0)?new SubCategoryItemView(context,items.get(i),i).getView():null;
	}
}
