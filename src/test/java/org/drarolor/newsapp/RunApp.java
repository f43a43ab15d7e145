/*
 * Starts the local news server, finds the app's launcher activity from its launch intent and
 * builds it under Robolectric. It then waits until the home pager has an adapter and at least one
 * page, and prints the header date, the first page's type, title, brief and byline, and the bottom
 * category line. The text helpers turn a view that is missing, is not a TextView or is not shown
 * into an empty string, so the output holds only what the screen displays.
 */
package org.drarolor.newsapp;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host: `mvn -q test -Dtest=RunApp` starts the news site's stand-in, launches the
 * launcher activity under Robolectric against it and prints what the home screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

	@Test
	public void run() throws Exception {
		System.out.println("news site stand-in: " + TestSupport.startServer());
		// The launcher class is read from the package's launch intent rather than named here, so
		// this follows whatever activity the manifest marks as launcher.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume, so its views exist and its
		// first loads have begun.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.home_viewpager);
		// The pager is filled after background requests finish, so the main looper is run until an
		// adapter is set and a page view is attached.
		TestSupport.waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
		System.out.println("launched " + launcher.getName());
		// the header shows today/yesterday, or the page's date
		System.out.println("date:     " + (text(activity, R.id.home_title_today_yesterday_tv) + " " + text(activity, R.id.home_title_month_tv)
				+ " " + text(activity, R.id.home_title_day_tv) + " " + text(activity, R.id.home_title_week_tv)).trim());
		// This is the pager's first child view, not necessarily the current item.
		View page = pager.getChildAt(0);
		System.out.println("type:     " + text(page, R.id.viewpager_type_icon));
		System.out.println("title:    " + text(page, R.id.viewpager_title_tv));
		System.out.println("brief:    " + text(page, R.id.viewpager_brief_tv));
		System.out.println("by:       " + text(page, R.id.viewpager_author_source_tv));
		System.out.println("category: " + text(activity, R.id.home_bottom_title_tv) + " "
				+ text(activity, R.id.home_bottom_publish_time_tv));
	}

	private static String text(Activity activity, int id) {
		return text(activity.getWindow().getDecorView(), id);
	}

	/**
	 * isShown is false when this view or any ancestor is hidden, so a header field the screen has
	 * hidden prints as empty.
	 */
	private static String text(View root, int id) {
		View view = root.findViewById(id);
		return view instanceof TextView && view.isShown()
				? ((TextView) view).getText().toString() : "";
	}
}
