/*
 * Prompt that shows one reply text as HTML with OK and cancel buttons. Views are built in
 * onCreate, which runs when the dialog is first shown, so showCentered has to come before
 * showSentence. OK creates a com.umeng.fb.k, calls its f method, and dismisses; cancel only
 * dismisses. Both show and dismiss are skipped while the owning activity is finishing.
 */
package org.drarolor.newsapp.feedback;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.fb.k;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.drarolor.newsapp.R;

public class ReplyPromptDialog extends Dialog implements
		android.view.View.OnClickListener {
	private Activity activity;
	private TextView sentenceText;
	private Button okButton, cancelButton;
	private LinearLayout sentenceLayout;

	public ReplyPromptDialog(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.reply_feedback_prompt_layout);
		okButton = (Button) findViewById(R.id.reply_button_ok);
		cancelButton = (Button) findViewById(R.id.reply_button_cancel);
		sentenceLayout = (LinearLayout) findViewById(R.id.reply_linearlayout_sentence);

		sentenceText = (TextView) findViewById(R.id.reply_textview_sentence);
		// Hidden until showSentence receives usable text.
		sentenceLayout.setVisibility(View.GONE);

		okButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
	}

	public void showSentence(String sentence) {
		// Skipped before onCreate, or for null, empty, or text beginning with "null" in any letter
		// case; the layout then stays hidden.
		if (null == sentenceText || null == sentence || sentence.length() < 1
				|| sentence.toLowerCase(Locale.US).startsWith("null")) {
			return;
		}
		sentenceText.setText(Html.fromHtml(sentence));
		sentenceLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Removes whole script blocks with their contents, then any remaining tag. Example:
	 * "<b>Hi</b><script>x()</script>" → "Hi". Returns "" if anything throws.
	 */
	public String stripHtml(String html) {
		String value = "";
		try {
			Pattern p_script = Pattern.compile(
					"<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>",
					Pattern.CASE_INSENSITIVE);
			Matcher m_script = p_script.matcher(html);
			value = m_script.replaceAll("");

			Pattern p = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
			Matcher m = p.matcher(value);
			value = m.replaceAll("");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	public void showCentered() {
		// Touching outside the dialog closes it.
		setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		getWindow().setAttributes(lp);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		if (!activity.isFinishing())
			show();
	}

	@Override
	public void dismiss() {
		// Dismissing while the activity finishes is skipped, leaving window teardown to the
		// activity.
		if (!activity.isFinishing())
			super.dismiss();
	}

	@Override
	public void onClick(View v) {
		if (v == okButton) {
			k fb = new k(activity);
			fb.f();
			dismiss();
		} else if (v == cancelButton) {
			dismiss();
		}
	}
}
