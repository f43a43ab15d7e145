// Stand-in for Umeng analytics (MobclickAgent): events and page times are not recorded, online config has no values.
package com.umeng.a;

import android.content.Context;

public class f {

	public static void b(Context context) {
	}

	public static void a(Context context) {
	}

	public static void b(Context context, String eventId) {
	}

	public static String e(Context context, String key) {
		return null;
	}
}
