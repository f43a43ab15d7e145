// Stand-in for Umeng's feedback conversation (Conversation): holds the listener that the agent's sync reports to.
package com.umeng.fb.a;

import com.umeng.fb.a.b.c;

public class a {
	public c listener;

	public void a(c listener) {
		this.listener = listener;
	}
}
