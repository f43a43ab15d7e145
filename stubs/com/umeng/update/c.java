// Stand-in for Umeng's update agent (UmengUpdateAgent): the update check finds no newer version.
package com.umeng.update;

import android.content.Context;

public class c {

	public static void c(Context context) {
	}
}
