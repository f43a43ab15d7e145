/*
 * Base activity for the app's screens. onCreate loads preferences, stores screen size in AppConfig
 * the first time, and registers a ReplyListener on a com.umeng.fb.k. When replies are delivered,
 * showReply shows the first one in a ReplyPromptDialog. onResume, onPause and recordEvent call
 * com.umeng.a.f only while AppConstants.shareLogEnabled is set.
 */
package org.drarolor.newsapp.feedback;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;

import com.umeng.a.f;
import com.umeng.fb.a.d;

import java.util.List;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppConstants;
import org.drarolor.newsapp.util.AppUtils;

public class FeedbackActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppUtils.initPreferences(this);
		// A width of 10 or less means the size was not yet measured; AppConfig keeps it for later
		// activities.
		if (AppConfig.screenWidth <= 10) {
			initScreenSize();
		}
		
		AppUtils.initPreferences(this);
		initFeedback();
	}

	private void initScreenSize() {

		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Stored height excludes the status bar, for example 1920 − 72 = 1848.
		AppConfig.screenHeight = (dm.heightPixels - getStatusBarHeight());
		AppConfig.screenWidth = dm.widthPixels;
	}

	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height",
				"dimen", "android");
		// getIdentifier returns 0 when the platform has no such dimen, so the height stays 0.
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}

		return result;
	}


	@Override
	protected void onResume() {
		super.onResume();
		if (AppConstants.shareLogEnabled)
			f.b(this);
	}

	public void recordEvent(String key) {
		if (AppConstants.shareLogEnabled)
			f.b(this, key);
	}

	private void initFeedback() {
		com.umeng.fb.k fb = new com.umeng.fb.k(this);
		// The ReplyListener's b callback calls showReply on this activity.
		fb.b().a(
				new ReplyListener(this));
		fb.c();
	}

	void showReply(List<d> replies) {
		ReplyPromptDialog dialog = new ReplyPromptDialog(this);
		// Shown first: the dialog builds its views when shown, and showSentence ignores text while
		// sentenceText is null.
		dialog.showCentered();

		String content = getString(R.string.reply_contents) + "："
				+ replies.get(0).b();
		dialog.showSentence(content);
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (AppConstants.shareLogEnabled)
			f.a(this);
	}

}
