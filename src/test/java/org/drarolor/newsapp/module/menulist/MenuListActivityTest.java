/*
 * Tests MenuListActivity, where categories move between a selected and an unselected list,
 * reminder times are set on TimeSelectActivity's wheels, and the result is saved. Each case starts
 * from three categories written to NewsDao and loaded into AppConfig.categories. Saving writes
 * check statuses and times to both, finishes with result 190, and schedules one daily AlarmManager
 * alarm for each selected category. The helpers build row views straight from the adapters, read
 * the scheduled alarms through the Robolectric shadow, and feed slow touch drags to a WheelView.
 */
package org.drarolor.newsapp.module.menulist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.TestSupport;
import org.drarolor.newsapp.database.NewsDao;
import org.drarolor.newsapp.model.Article;
import org.drarolor.newsapp.module.category.SubCategoryActivity;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuListActivityTest extends TestSupport {

	/**
	 * Opened afresh before each case on the test application, and read again after saves to check
	 * what reached the database.
	 */
	private NewsDao dao;

	@Before
	public void categories() {
		dao = new NewsDao(RuntimeEnvironment.getApplication());
		// Rows of id, name, reminder time and check status: categories 1 and 2 start selected, and
		// 3 starts unselected.
		String[][] rows = { { "1", "要闻", "08:30", "1" }, { "2", "文化", "21:05", "1" }, { "3", "科技", "12:00", "0" } };
		for (String[] row : rows) {
			Article category = new Article();
			category.setId(row[0]);
			category.setName(row[1]);
			category.setDefaultTime(row[2]);
			category.setCheckStatus(row[3]);
			category.setImageUrl("cat" + row[0]);
			dao.insertCategory(category);
		}
		// The static map is cleared before it is filled from the database rows, so each case
		// starts from these three categories.
		AppConfig.categories = null;
		AppUtils.setCategories(dao.getCategories());
	}

	private static ListView list(MenuListActivity activity, int id) {
		return (ListView) activity.findViewById(id);
	}

	/**
	 * Builds a fresh row view for the position and clicks its add or remove icon, moving that
	 * category to the other list.
	 */
	private static void toggle(ListView list, int position) {
		list.getAdapter().getView(position, null, list).findViewById(R.id.menu_delete_add_imageview).performClick();
	}

	/** Drags the wheel slowly by the given number of items (positive: upwards, to later values). */
	private static void drag(WheelView wheel, int items) {
		// A fifth of the wheel's height counts as one item. Each item is covered in four moves 200
		// ms apart, so the gesture stays slow. For example, items = 3 gives twelve moves ending 3
		// × step above y 200, and a negative count moves down.
		float step = wheel.getMeasuredHeight() / 5f;
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
		for (int i = 1; i <= Math.abs(items) * 4; i++) {
			float y = 200 - Math.signum(items) * step * i / 4;
			wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE, 10, y, 0));
		}
		float end = 200 - items * step;
		// The release comes 5000 ms after the press, at the final position and well after the last
		// move, so the wheel settles there.
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, 10, end, 0));
	}

	private static List<ShadowAlarmManager.ScheduledAlarm> alarms() {
		// Alarms are read from the shadow of the application's AlarmManager, which keeps each
		// alarm set so far.
		return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE))
				.getScheduledAlarms();
	}

	@Test
	public void editMovesCategoriesAndSavePersistsThemAndSchedulesReminders() {
		MenuListActivity activity = Robolectric.buildActivity(MenuListActivity.class).setup().get();
		ListView selected = list(activity, R.id.menulist_selected_listview);
		ListView unselected = list(activity, R.id.menulist_unselected_listview);
		assertEquals(2, selected.getAdapter().getCount());
		// Outside edit mode only the selected list shows; Edit reveals the unselected one.
		assertEquals(View.GONE, activity.findViewById(R.id.menulist_unselected_layout).getVisibility());

		activity.findViewById(R.id.menulist_button_edit).performClick();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.menulist_unselected_layout).getVisibility());
		View row = unselected.getAdapter().getView(0, null, unselected);
		assertEquals("科技", ((TextView) row.findViewById(R.id.menu_category_name_tv)).getText().toString());
		// Adding category 3 and then removing category 1 leaves two selected and one unselected.
		toggle(unselected, 0);
		toggle(selected, 0);
		assertEquals(2, selected.getAdapter().getCount());
		assertEquals(1, unselected.getAdapter().getCount());

		activity.findViewById(R.id.menulist_button_save).performClick();
		assertTrue(activity.isFinishing());
		// Save finishes with result code 190, which the home screen's tests send back as a return
		// from this menu.
		assertEquals(190, shadowOf(activity).getResultCode());
		assertEquals("0", AppConfig.categories.get("1").getCheckStatus());
		assertEquals("1", AppConfig.categories.get("3").getCheckStatus());
		for (Article category : dao.getCategories()) {
			assertEquals(category.getId().equals("1") ? "0" : "1", category.getCheckStatus());
		}
		// One alarm for each selected category, here 2 and 3.
		assertEquals(2, alarms().size());
	}

	@Test
	public void theLastSelectedCategoryCannotBeRemoved() {
		// With category 2 unselected, 1 is the only selected category, so removing it is refused.
		// It stays in the list, keeps status 1, and a dialog says that at least one must be
		// chosen.
		AppConfig.categories.get("2").setCheckStatus("0");
		MenuListActivity activity = Robolectric.buildActivity(MenuListActivity.class).setup().get();
		ListView selected = list(activity, R.id.menulist_selected_listview);
		activity.findViewById(R.id.menulist_button_edit).performClick();
		toggle(selected, 0);
		assertEquals(1, selected.getAdapter().getCount());
		assertEquals("1", AppConfig.categories.get("1").getCheckStatus());
		TextView content = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.customer_textview_content);
		assertEquals("您必须选择至少一个节目", content.getText().toString());
	}

	@Test
	public void aReminderIsScheduledForEachSelectedCategoryAtItsTime() {
		MenuListActivity activity = Robolectric.buildActivity(MenuListActivity.class).setup().get();
		activity.findViewById(R.id.menulist_button_edit).performClick();
		// back in edit mode asks whether to save; OK saves (the dialog takes the focus, so the key's release
		// reaches the activity cancelled)
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(activity.isFinishing());
		ShadowDialog.getLatestDialog().findViewById(R.id.customer_button_ok).performClick();
		assertTrue(activity.isFinishing());

		List<ShadowAlarmManager.ScheduledAlarm> alarms = alarms();
		assertEquals(2, alarms.size());
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms) {
			// Each alarm's intent carries the category id under EXTRA, which picks the time to
			// compare. Category 1 must fire at 8:30 and category 2 at 21:05, repeating every day.
			String id = shadowOf(alarm.operation).getSavedIntent().getStringExtra("EXTRA");
			String[] time = AppConfig.categories.get(id).getDefaultTime().split(":");
			Calendar at = Calendar.getInstance();
			at.setTimeInMillis(alarm.triggerAtTime);
			assertEquals("org.drarolor.newsapp.alarm", shadowOf(alarm.operation).getSavedIntent().getAction());
			assertEquals(Integer.parseInt(time[0]), at.get(Calendar.HOUR_OF_DAY));
			assertEquals(Integer.parseInt(time[1]), at.get(Calendar.MINUTE));
			assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
		}
	}

	@Test
	public void backInEditModeStaysUntilTheSaveQuestionIsAnswered() {
		MenuListActivity activity = Robolectric.buildActivity(MenuListActivity.class).setup().get();
		activity.findViewById(R.id.menulist_button_edit).performClick();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// Neither the press nor the release finishes the screen; cancel on the save question then
		// does.
		assertFalse(activity.isFinishing());
		ShadowDialog.getLatestDialog().findViewById(R.id.customer_button_cancel).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aSelectedCategoryRowListsItsArticles() throws Exception {
		MenuListActivity activity = Robolectric.buildActivity(MenuListActivity.class).setup().get();
		ListView selected = list(activity, R.id.menulist_selected_listview);
		// Row 1 of the selected list is category 2, and its click opens SubCategoryActivity.
		// Building that activity from the started intent checks the id and title the intent
		// carries.
		selected.getAdapter().getView(1, null, selected).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		SubCategoryActivity category = Robolectric.buildActivity(SubCategoryActivity.class, opened).setup().get();
		ListView articles = (ListView) category.findViewById(R.id.sub_category_listview);
		TestSupport.waitFor(() -> articles.getAdapter() != null);
		assertEquals("文化", ((TextView) category.findViewById(R.id.sub_category_title_tv)).getText().toString());
		// the earlier days' items of category 2: 107, 110, 113
		assertEquals(3, articles.getAdapter().getCount());
	}

	@Test
	public void aTimeChangedOnTheWheelsIsSavedAndItsReminderScheduled() {
		MenuListActivity activity = Robolectric.buildActivity(MenuListActivity.class).setup().get();
		ListView selected = list(activity, R.id.menulist_selected_listview);
		activity.findViewById(R.id.menulist_button_edit).performClick();
		// In edit mode, a click on the row's time opens TimeSelectActivity for a result, starting
		// from category 1's 08:30.
		selected.getAdapter().getView(0, null, selected).findViewById(R.id.menu_category_time_tv).performClick();
		ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
		TimeSelectActivity wheels = Robolectric.buildActivity(TimeSelectActivity.class, asked.intent).setup().get();
		TextView shown = (TextView) wheels.findViewById(R.id.time_select_tv);
		assertEquals("08:30", shown.getText().toString());
		// Three items up on the hour wheel and two down on the minutes wheel take 08:30 to 11:28.
		drag((WheelView) wheels.findViewById(R.id.hour_wheel), 3);
		drag((WheelView) wheels.findViewById(R.id.mins_wheel), -2);
		assertEquals("11:28", shown.getText().toString());
		wheels.findViewById(R.id.time_selete_save_button).performClick();
		assertTrue(wheels.isFinishing());

		// Hands the wheels' result code and intent back to the menu, as the system would on
		// return.
		shadowOf(activity).receiveResult(asked.intent, shadowOf(wheels).getResultCode(), shadowOf(wheels).getResultIntent());
		View row = selected.getAdapter().getView(0, null, selected);
		assertEquals("11:28", ((TextView) row.findViewById(R.id.menu_category_time_tv)).getText().toString());
		activity.findViewById(R.id.menulist_button_save).performClick();
		assertEquals("11:28", dao.getCategories().get(0).getDefaultTime());
		Calendar at = Calendar.getInstance();
		// Picks the alarm whose intent carries category 1. Because at starts at the current time,
		// a missing alarm shows up as a wrong hour and minute.
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms()) {
			if (shadowOf(alarm.operation).getSavedIntent().getStringExtra("EXTRA").equals("1")) {
				at.setTimeInMillis(alarm.triggerAtTime);
			}
		}
		assertEquals(11, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(28, at.get(Calendar.MINUTE));

		// cancel closes with no time
		TimeSelectActivity cancelled = Robolectric.buildActivity(TimeSelectActivity.class, asked.intent).setup().get();
		cancelled.findViewById(R.id.time_selete_cancel_button).performClick();
		assertTrue(cancelled.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
	}
}
