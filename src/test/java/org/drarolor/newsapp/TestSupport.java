package org.drarolor.newsapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.concurrent.Callable;

import newssite.NewsSiteServer;
import org.drarolor.newsapp.util.AppConfig;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The base of the app's tests: starts the news site's stand-in before the app reads its base URL, gives each
 * test fresh preferences, and lets the UI thread run until a condition holds.
 */
public abstract class TestSupport {

	/**
	 * Runs once per test class, before any activity of the class is built.
	 */
	@BeforeClass
	public static void server() {
		startServer();
	}

	@Before
	public void freshPreferences() {
		// the app keeps its preferences in statics: each test starts as a first run
		AppConfig.preferences = null;
		AppConfig.preferencesEditor = null;
	}

	/** Starts the stand-in server on this machine and points newsapp.baseUrl at it. */
	public static String startServer() {
		return NewsSiteServer.start();
	}

	/** Sets the active network (null: offline) and gives the one it replaces. */
	public static NetworkInfo setNetwork(NetworkInfo info) {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo previous = connectivity.getActiveNetworkInfo();
		// A null info leaves no active network, which the app sees as offline; the returned
		// previous network lets a test switch back.
		shadowOf(connectivity).setActiveNetworkInfo(info);
		return previous;
	}

	/** A connected network of the given ConnectivityManager type (wifi, mobile). */
	public static NetworkInfo connected(int type) {
		// Sub-type 0, available, and both states CONNECTED, so the app sees a usable connection of
		// this type.
		return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
				NetworkInfo.State.CONNECTED);
	}

	/** Runs the main looper until the condition holds (background requests finish on real threads). */
	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// Fails after 15 s rather than hanging when a background request never completes.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			// Runs main-thread work, including callbacks that background threads posted since the
			// last pass; the 20 ms sleep gives those threads time to progress.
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
