/*
 * Checks the reply prompt that FeedbackActivity raises when it starts. A reply passed in before
 * the activity is built appears in a ReplyPromptDialog, and the dialog's OK button leads to
 * ConversationActivity, which shows that reply. Two further cases show that no dialog is recorded
 * when the screen is already finishing before its lifecycle runs, or when no reply was passed in.
 */
package org.drarolor.newsapp.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.umeng.fb.ConversationActivity;
import com.umeng.fb.a.d;
import com.umeng.fb.k;

import java.util.ArrayList;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.TestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackReplyTest extends TestSupport {

	@Test
	public void heldReplyShowsInPromptDialog() {
		k.receiveReply(new d("谢谢反馈，问题已修复"));
		FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ReplyPromptDialog);
		assertTrue(dialog.isShowing());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.reply_linearlayout_sentence).getVisibility());
		TextView sentence = (TextView) dialog.findViewById(R.id.reply_textview_sentence);
		// The sentence view holds the reply text after a fixed label, so the whole string is
		// compared, not just the reply.
		assertEquals("回复内容：谢谢反馈，问题已修复", sentence.getText().toString());

		// OK opens the feedback conversation, which holds the reply
		dialog.findViewById(R.id.reply_button_ok).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(ConversationActivity.class.getName(), opened.getComponent().getClassName());
		// The conversation is built from the exact intent that OK started, and its whole view tree
		// is searched. A single match means the reply appears once and is not duplicated.
		ArrayList<View> found = new ArrayList<>();
		Robolectric.buildActivity(ConversationActivity.class, opened).setup().get().getWindow().getDecorView()
				.findViewsWithText(found, "谢谢反馈，问题已修复", View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, found.size());
	}

	@Test
	public void aReplyWhileTheScreenFinishesShowsNoPrompt() {
		k.receiveReply(new d("已收到"));
		ActivityController<FeedbackActivity> controller = Robolectric.buildActivity(FeedbackActivity.class);
		// finish() is called before setup() runs create, start and resume, so the activity is
		// already finishing when it would raise the prompt.
		controller.get().finish();
		controller.setup();
		assertNull(ShadowDialog.getLatestDialog());
	}

	@Test
	public void noReplyNoPrompt() {
		Robolectric.buildActivity(FeedbackActivity.class).setup();
		assertNull(ShadowDialog.getLatestDialog());
	}
}
