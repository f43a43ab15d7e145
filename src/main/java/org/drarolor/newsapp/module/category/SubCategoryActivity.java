/*
 * Shows the news items of one category in a list. On creation it reads the category id and title
 * from the intent extras, shows a progress dialog, then either requests the category's contents
 * over the network or reads the local cache straight away. Network results go to
 * SubCategoryDataCallback, which stores them through saveItems and then calls loadLocalData, so
 * the list is filled from the cache in both cases. When the list comes to rest near its end,
 * SubCategoryScrollListener calls loadMore and then posts MSG_LIST_UPDATED; offset tracks how many
 * cached items are already shown, so each page continues after the last.
 */
package org.drarolor.newsapp.module.category;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.feedback.FeedbackActivity;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.data.RequestTask;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.database.NewsDao;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppUtils;

/**
 * 点击每个分类,显示一览表
 * 
 */
public class SubCategoryActivity extends FeedbackActivity {
	private ListView listView;
	private SubCategoryAdapter adapter;
	private ArrayList<NewsItem> items;
	private ProgressDialog progressDialog;
	/**
	 * Used only when the intent has no extras; with extras, both id and title are read from the
	 * bundle, and a missing key gives null.
	 */
	private String categoryId = "18";
	private String title;
	private TextView titleView;
	private ImageView backButton;
	private NewsDao database;
	/**
	 * Count of cached items already taken; passed to getCacheContentsPage as the start of the next
	 * page and advanced by each page's size.
	 */
	private int offset = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			categoryId = bundle.getString("subCategroryIdKey");
			title = bundle.getString("subCategroryTitleKey");
		}
		// The dialog stays up until a MSG_HIDE_PROGRESS message runs hideProgress, after local
		// data is loaded or the request fails.
		showProgress();
		setContentView(R.layout.sub_category_layout);
		initViews();
	}

	private void initViews() {
		titleView = (TextView) findViewById(R.id.sub_category_title_tv);
		titleView.setText(title);
		listView = (ListView) findViewById(R.id.sub_category_listview);
		listView.setOnScrollListener(new SubCategoryScrollListener(this));
		// listView must already be set here, because loadData may call loadLocalData at once,
		// which sets the adapter on it.
		loadData();
		backButton = (ImageView) findViewById(R.id.sub_category_back_button);
		backButton.setOnClickListener(new SubCategoryBackListener(this));
	}

	/**
	 * Message codes handled by ActivityHandler, which runs them on the thread whose looper it was
	 * created with.
	 */
	static final int MSG_HIDE_PROGRESS = 0x20;
	static final int MSG_LIST_UPDATED = 0x21;

	ActivityHandler handler = new ActivityHandler(this);

	/**
	 * Keeps the activity only through a WeakReference, so queued messages do not hold it strongly.
	 */
	static class ActivityHandler extends Handler {
		private WeakReference<SubCategoryActivity> activityRef;

		public ActivityHandler(SubCategoryActivity activity) {
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			SubCategoryActivity activity = activityRef.get();

			switch (msg.what) {
			case MSG_HIDE_PROGRESS:
				activity.hideProgress();
				break;
			case MSG_LIST_UPDATED:
				activity.refreshList();
				break;
			}
		}
	}

	/**
	 * Called after loadMore has appended to the list the adapter shares, then moves the selection
	 * one row below the first visible row.
	 */
	private void refreshList() {
		adapter.notifyDataSetChanged();
		listView.setSelection(listView.getFirstVisiblePosition() + 1);
	}

	/**
	 * Appends the next cached page to items, the same list the adapter holds, so
	 * notifyDataSetChanged shows it; a null or empty page leaves items and offset unchanged.
	 * Example: offset 20 and a page of 10 gives 10 more rows and offset 30.
	 */
	final void loadMore() {
		ArrayList<NewsItem> moreItems = database.getCacheContentsPage(categoryId, offset);
		if (moreItems != null && moreItems.size() > 0) {
			for (NewsItem item : moreItems) {
				items.add(item);
			}
			offset += moreItems.size();
		}
	}

	private ResultListener dataCallback = new SubCategoryDataCallback(this);

	private void loadData() {
		database = new NewsDao(this);
		if (AppUtils.isNetworkConnected(this)) {
			// The URL is contentsUrl followed by "tid[]=" and the id; for the default id this ends
			// in "tid[]=18".
			RequestTask task = new RequestTask(this, String.format(AppConfig.contentsUrl + "tid[]=%s", categoryId), dataCallback);
			task.execute();
		} else {
			loadLocalData();
		}
	}

	/**
	 * Replaces items with the cached page at offset and, only if it is non-empty, builds a new
	 * adapter on it. Runs both offline and after a network result is saved, and always sends the
	 * hide-progress message, even when nothing was found.
	 */
	final void loadLocalData() {
		items = database.getCacheContentsPage(categoryId, offset);
		if (items != null && items.size() > 0) {
			adapter = new SubCategoryAdapter(this, items);
			listView.setAdapter(adapter);
			offset += items.size();
		}
		handler.sendEmptyMessage(MSG_HIDE_PROGRESS);
	}

	void saveItems(ArrayList<NewsItem> items) {
		database.insertCacheContent(items);
	}

	/**
	 * The dialog is created once and reused; it is not shown again while visible or while the
	 * activity is finishing.
	 */
	private void showProgress() {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(true);
		}
		if (!progressDialog.isShowing() && !isFinishing()) {
			progressDialog.show();
		}
	}

	private void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

}
