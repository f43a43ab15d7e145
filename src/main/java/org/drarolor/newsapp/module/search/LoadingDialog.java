/*
 * Progress dialog that shows a given message in a custom layout, centered on a transparent window,
 * and refuses to appear once its activity is finishing.
 */
package org.drarolor.newsapp.module.search;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import org.drarolor.newsapp.R;

public class LoadingDialog extends Dialog {
	private final String message;
	private final Activity activity;

	public LoadingDialog(Activity activity, String message) {
		super(activity);
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built in onCreate, which Dialog runs on first show, so the message text is applied then
		// and not in the constructor.
		View layout = this.activity.getLayoutInflater().inflate(R.layout.dialog_customer_process_layout, null);
		this.setContentView(layout);
		((TextView) layout.findViewById(R.id.dialog_progress_textview_content)).setText(this.message);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		getWindow().setAttributes(lp);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	}

	@Override
	public void show() {
		// Skips showing over an activity that is finishing, because its window can no longer host
		// the dialog.
		if (!this.activity.isFinishing()) {
			super.show();
		}
	}
}
