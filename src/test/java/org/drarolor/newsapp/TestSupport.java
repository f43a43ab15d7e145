package org.drarolor.newsapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import newssite.NewsSiteServer;

/** Starts the news site's stand-in once and lets the UI thread run until a condition holds. */
public final class TestSupport {

	private TestSupport() {
	}

	/** Starts the stand-in server on this machine and points newsapp.baseUrl at it. */
	public static String startServer() {
		return NewsSiteServer.start();
	}

	/** Runs the main looper until the condition holds (background requests finish on real threads). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in time");
			}
			Thread.sleep(20);
		}
	}
}
