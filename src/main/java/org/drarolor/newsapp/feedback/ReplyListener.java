/*
 * Passes non-empty reply lists from com.umeng.fb.a.b.c's b callback to FeedbackActivity.showReply;
 * a ignores its argument.
 */
package org.drarolor.newsapp.feedback;

import com.umeng.fb.a.d;
import com.umeng.fb.a.e;

import java.util.List;

class ReplyListener implements com.umeng.fb.a.b.c {
	final FeedbackActivity activity;

	ReplyListener(FeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(List<e> reviews) {

	}

	@Override
	public void b(List<d> replies) {
		// showReply reads element 0, so null and empty lists are filtered here.
		if (replies != null && replies.size() > 0) {
			activity.showReply(replies);
		}
	}
}
