package org.drarolor.newsapp.module.menulist;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.TestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimeSelectActivityTest extends TestSupport {

	/** Drags the wheel slowly by the given number of items (positive: upwards, to later values). */
	private static void drag(WheelView wheel, int items) {
		float step = wheel.getMeasuredHeight() / 5f;
		long t = SystemClock.uptimeMillis();
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
		for (int i = 1; i <= Math.abs(items) * 4; i++) {
			float y = 200 - Math.signum(items) * step * i / 4;
			wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 200, MotionEvent.ACTION_MOVE, 10, y, 0));
		}
		float end = 200 - items * step;
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, 10, end, 0));
	}

	@Test
	public void hourAndMinuteWheelsChangeTheTimeShown() {
		TimeSelectActivity activity = Robolectric.buildActivity(TimeSelectActivity.class).setup().get();
		WheelView hours = (WheelView) activity.findViewById(R.id.hour_wheel);
		WheelView mins = (WheelView) activity.findViewById(R.id.mins_wheel);
		drag(hours, 3);
		drag(mins, -2);
		assertEquals("03:58", ((TextView) activity.findViewById(R.id.time_select_tv)).getText().toString());
	}
}
