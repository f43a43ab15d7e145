/*
 * Wires the bottom menu bar's list, search and settings entries to one shared click listener and
 * shows an unread-notice badge. The constructor only stores the activity, root view and initial
 * count; bindViews must run before the layout fields that BottomBarClickListener compares against
 * are set.
 */
package org.drarolor.newsapp.module.homenew;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppConstants;

public class BottomBar {
	Activity activity;
	private View rootView;

	LinearLayout listLayout;
	LinearLayout searchLayout;
	LinearLayout settingLayout;
	/**
	 * Badge value; on a dev-server build bindViews replaces it with the unread count from the
	 * database, and it is handed on to the settings screen.
	 */
	int noticeCount = 0;

	private TextView noticeText;

	MenuCloseListener clickCallback;

	private View.OnClickListener clickListener = new BottomBarClickListener(this);

	public BottomBar(Activity activity, View rootView, int noticeCount) {
		this.activity = activity;
		this.rootView = rootView;
		this.noticeCount = noticeCount;

	}

	/**
	 * bind data to the views
	 */
	public void bindViews() {
		listLayout = (LinearLayout) rootView
				.findViewById(R.id.bottom_bar_item_list_layout);
		searchLayout = (LinearLayout) rootView
				.findViewById(R.id.bottom_bar_search_layout);
		settingLayout = (LinearLayout) rootView
				.findViewById(R.id.bottom_bar_setting_layout);
		noticeText = (TextView) rootView
				.findViewById(R.id.bottom_bar_notice_tv);

		listLayout.setOnClickListener(clickListener);
		settingLayout.setOnClickListener(clickListener);
		searchLayout.setOnClickListener(clickListener);

		// notice count
		if (AppConfig.isDevServer) {
			org.drarolor.newsapp.database.NewsDao db = new org.drarolor.newsapp.database.NewsDao(activity);

			noticeCount = db.countUnreadNotices();
		}

		// A count of zero or less hides the badge; a count of 3 shows "3".
		if (noticeCount > 0) {
			noticeText.setVisibility(View.VISIBLE);
			noticeText.setText(String.valueOf(noticeCount));
		} else {
			noticeText.setVisibility(View.GONE);
		}
	}

	public void setClickCallback(MenuCloseListener clickCallback) {
		this.clickCallback = clickCallback;
	}

	/**
	 * Sends nothing unless AppConstants.shareLogEnabled is true.
	 */
	public void trackEvent(String eventId) {
		if (AppConstants.shareLogEnabled) {
			com.umeng.a.f.b(activity, eventId);
		}

	}
}
