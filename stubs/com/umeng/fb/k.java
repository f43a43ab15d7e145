// Stand-in for Umeng's feedback agent (FeedbackAgent): keeps the developer replies handed to it and gives them to the conversation's listener when it syncs.
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.a.a;
import com.umeng.fb.a.d;
import com.umeng.fb.a.g;

import java.util.ArrayList;
import java.util.List;

public class k {
	private static final List<d> replies = new ArrayList<d>();
	private static g userInfo;
	private final a conversation = new a();

	public k(Context context) {
	}

	// a reply of the developers, as the feedback service would deliver it
	public static void receiveReply(d reply) {
		replies.add(reply);
	}

	public a b() {
		return conversation;
	}

	public void c() {
		if (conversation.listener == null) {
			return;
		}
		List<d> received = new ArrayList<d>(replies);
		replies.clear();
		conversation.listener.b(received);
	}

	// opens Umeng's conversation screen, which the stand-in does not have
	public void f() {
	}

	public void a(g info) {
		userInfo = info;
	}
}
