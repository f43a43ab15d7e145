/*
 * Adapter that turns a list of notices into rows. Each row is built by a new NoticeItemView that
 * carries the adapter's SettingCallback.
 */
package org.drarolor.newsapp.module.setting;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

import org.drarolor.newsapp.model.Session;

public class MessageNoticeAdapter extends BaseAdapter {
	private Activity activity;
	private ArrayList<Session> items;
	private SettingCallback listener;
	
	/**
	 * 构造函数
	 */
	public MessageNoticeAdapter(Activity activity, ArrayList<Session> items) {
		this.activity = activity;
		this.items = items;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		// A null or empty list counts as zero rows.
		return (items != null && items.size() > 0 ? items.size() : 0);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// Returns the position, not the notice. Callers who need the notice must index the list
		// themselves.
		return position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		// The row id is just the position.
		return position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not used: every call inflates a new row and reloads its HTML.
		NoticeItemView itemView = new NoticeItemView(activity, this.items.get(position));
		itemView.setListener(this.listener);
		return itemView.getRootView();
	}

	/**
	 * Set this before rows are built. Rows created earlier keep the listener they were given.
	 */
	public void setListener(SettingCallback listener) {
		this.listener = listener;
	}
}
