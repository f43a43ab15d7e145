// Stand-in for Umeng's feedback agent (FeedbackAgent): keeps the developer replies handed to it, gives them to the conversation's listener when it syncs, and opens its conversation screen.
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;

import com.umeng.fb.a.a;
import com.umeng.fb.a.d;
import com.umeng.fb.a.g;

import java.util.ArrayList;
import java.util.List;

public class k {
	private static final List<d> replies = new ArrayList<d>();
	private static g userInfo;
	// the conversation its screen shows: the developers' replies delivered and the user's own messages
	static final List<String> messages = new ArrayList<String>();
	private final a conversation = new a();
	private final Context context;

	public k(Context context) {
		this.context = context;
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
		for (d reply : received) {
			messages.add("回复：" + reply.b());
		}
	}

	public void f() {
		context.startActivity(new Intent(context, ConversationActivity.class));
	}

	public void a(g info) {
		userInfo = info;
	}
}
