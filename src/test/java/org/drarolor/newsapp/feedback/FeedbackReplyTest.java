package org.drarolor.newsapp.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.umeng.fb.a.d;
import com.umeng.fb.k;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.TestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedbackReplyTest extends TestSupport {

	@Test
	public void heldReplyShowsInPromptDialog() {
		k.receiveReply(new d("谢谢反馈，问题已修复"));
		Robolectric.buildActivity(FeedbackActivity.class).setup();

		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof ReplyPromptDialog);
		assertTrue(dialog.isShowing());
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.reply_linearlayout_sentence).getVisibility());
		TextView sentence = (TextView) dialog.findViewById(R.id.reply_textview_sentence);
		assertEquals("回复内容：谢谢反馈，问题已修复", sentence.getText().toString());
	}

	@Test
	public void noReplyNoPrompt() {
		Robolectric.buildActivity(FeedbackActivity.class).setup();
		assertNull(ShadowDialog.getLatestDialog());
	}
}
