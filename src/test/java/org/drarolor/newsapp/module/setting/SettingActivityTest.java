/*
 * Drives SettingActivity. It checks that its controls write the reading preferences, that its rows
 * start the feedback, about and notice screens, and that clearing the cache empties both files and
 * the database. The unread badge depends on MessageNoticeActivityTest.storeNotices having run
 * first. The font-size check opens a real article reader, which shows that the stored size is read
 * by other screens. The second test seeds a 200000-byte file and a saved content detail before the
 * activity is created, so the cache size shown at creation is non-zero.
 */
package org.drarolor.newsapp.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.umeng.fb.ConversationActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.TestSupport;
import org.drarolor.newsapp.article.ArticleReadActivityTest;
import org.drarolor.newsapp.database.NewsDao;
import org.drarolor.newsapp.model.UserProfile;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppUtils;
import org.drarolor.newsapp.widget.SlipSwitchView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends TestSupport {

	/** Slides the switch to its off side. */
	private static void switchOff(SlipSwitchView view) {
		// Both events share the down time t. The up event lands at x = -1, left of the down at x =
		// 0, which moves the switch toward off.
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, -1, 0, 0));
	}

	@Test
	public void settingsStoreFontSizeAndSwitchesShowUnreadNoticesAndOpenTheirScreens() throws Exception {
		// This stores two unexpired notices, which the settings screen reports as the unread count
		// "2".
		MessageNoticeActivityTest.storeNotices();
		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		TextView unread = (TextView) activity.findViewById(R.id.setting_notice_icon_tv);
		assertEquals(View.VISIBLE, unread.getVisibility());
		assertEquals("2", unread.getText().toString());

		activity.findViewById(R.id.font_size_larger_iv).performClick();
		// The 16 is only getInt's fallback. One tap on "larger" must have written 20.
		assertEquals(20, AppConfig.preferences.getInt("readingFontSize", 16));
		// An article opened after the tap reads the stored size and maps 20 to TextSize.LARGEST.
		WebView reader = (WebView) ArticleReadActivityTest.open(ArticleReadActivityTest.item("101", "article"), false)
				.findViewById(R.id.article_webview);
		assertEquals(WebSettings.TextSize.LARGEST, reader.getSettings().getTextSize());
		switchOff((SlipSwitchView) activity.findViewById(R.id.setting_network_wifi_switchView));
		switchOff((SlipSwitchView) activity.findViewById(R.id.setting_reminder_switchView));
		// Both getBoolean calls fall back to true, so they pass only if the switches actually
		// wrote false.
		assertFalse(AppConfig.preferences.getBoolean("isPlayAudioVideoOnlyWifi", true));
		assertFalse(AppConfig.preferences.getBoolean("isStartReminder", true));

		activity.findViewById(R.id.setting_feedback_layout).performClick();
		// getNextStartedActivity removes each started Intent as it returns it, so each check sees
		// only the screen that the preceding click started.
		assertEquals(ConversationActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.setting_about_app_layout).performClick();
		assertEquals(AboutGoodNewsActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		activity.findViewById(R.id.setting_notice_layout).performClick();
		assertEquals(MessageNoticeActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// The click only records an Intent, so the about screen is built directly to check its
		// title.
		AboutGoodNewsActivity about = Robolectric.buildActivity(AboutGoodNewsActivity.class).setup().get();
		assertEquals("关于我们", ((TextView) about.findViewById(R.id.setting_base_title_tv)).getText().toString());
	}

	@Test
	public void clearingTheCacheEmptiesItAndTheSavedDetails() throws Exception {
		File file = new File(AppUtils.getFilesPath(RuntimeEnvironment.getApplication()), "body.html");
		FileOutputStream out = new FileOutputStream(file);
		// The 200000 zero bytes in the files directory make the cache size shown on creation
		// differ from "0.00M".
		out.write(new byte[200000]);
		out.close();
		UserProfile detail = new UserProfile();
		detail.setContentId("101");
		NewsDao dao = new NewsDao(RuntimeEnvironment.getApplication());
		// The saved detail of content 101 must also be removed by clearing the cache.
		dao.insertContentDetail(detail);

		SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
		TextView size = (TextView) activity.findViewById(R.id.setting_cache_volume_tv);
		assertFalse("0.00M".equals(size.getText().toString()));
		activity.findViewById(R.id.setting_cache_clear_imageview).performClick();
		// Clearing needs confirmation: nothing is removed until the dialog's OK button is clicked.
		ShadowDialog.getLatestDialog().findViewById(R.id.customer_button_ok).performClick();
		// The size text is updated synchronously once OK runs, with no waiting.
		assertEquals("0.00M", size.getText().toString());
		assertFalse(file.exists());
		assertNull(dao.getContentDetailById("101"));
	}
}
