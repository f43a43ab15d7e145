// Stand-in for Umeng's feedback user info (UserInfo): b(...) sets its contact items.
package com.umeng.fb.a;

import java.util.Map;

public class g {
	private Map<String, String> contact;

	public void b(Map<String, String> contact) {
		this.contact = contact;
	}
}
