/*
 * Dialog that asks for an email address for one notice. Once the address matches an email pattern,
 * the dialog hands it to an EmailInputListener. The constructor only stores the activity, notice
 * id and listener. Views are looked up and listeners bound in onCreate, which runs the first time
 * showDialog displays the dialog. Showing and dismissing are both skipped while the owning
 * activity is finishing.
 */
package org.drarolor.newsapp.module.setting;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppUtils;

/**
 * 输入邮箱地址的Dialog类<br>
 * 显示面板功能：<br>
 * 1. 邮箱地址输入<br>
 * 2. 取消/提交
 * 
 *
 */
public class EmailInputDialog extends Dialog implements View.OnClickListener {
	private Activity activity;
	private String noticeId;
	private EmailInputListener listener;
	private Button saveButton;
	private Button cancelButton;
	private EditText emailEdit;
	
	/**
	 * The activity is used for the finishing checks and for the toast text.
	 */
	public EmailInputDialog(Activity activity, String noticeId, EmailInputListener listener) {
		super(activity);

		this.activity = activity;
		this.noticeId = noticeId;
		this.listener = listener;
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.commit_reply_layout);
        // initViews must run first, because bindListeners uses the buttons it finds.
        initViews();
        bindListeners();
    }
	
	public void showDialog() {
		this.setCanceledOnTouchOutside(true);

		WindowManager.LayoutParams params = this.getWindow().getAttributes();
		// Pins the dialog to the top of the screen. The transparent window background leaves only
		// the layout's own background visible.
		params.gravity = Gravity.TOP;
		this.getWindow().setAttributes(params);
		this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

		// Skips showing for an activity that is finishing, so no window is added to a screen that
		// is going away.
		if (!activity.isFinishing()) {
			this.show();
		}
	}
	
	private void bindListeners() {
        cancelButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
	}
	
    private void initViews() {
        saveButton = (Button) this.findViewById(R.id.notice_commit_save_btn);
        cancelButton = (Button) this.findViewById(R.id.notice_commit_cancel_btn);
        emailEdit = (EditText) this.findViewById(R.id.notice_commit_email_et);
        // Pre-fills the last address that NoticeItemView.onEmailCommitted saved, or an empty
        // string if none was saved.
        emailEdit.setText(AppConfig.preferences.getString("lastEmailAddress", ""));
    }
    
	@Override
	public void onClick(View view) {
        if (view == saveButton) {
			// 检查用户输入的邮箱地址是否合法？
        	if (isValidEmail(emailEdit.getText().toString())) {        	
            	if (listener != null) {
    				// The listener is notified before the dialog closes. Invalid input keeps the
    				// dialog open and shows a toast instead.
    				listener.onEmailCommitted(noticeId, emailEdit.getText().toString());
            	}
        		this.dismiss();
        	} else {
        		AppUtils.showToast(activity, activity.getString(R.string.illeagal_email_input), true);
        	}
        } else if (view == cancelButton) {
            this.dismiss();
        }
	}
	
	@Override
	public void dismiss() {
		// Same guard as showDialog: if the activity is finishing, the dialog is not dismissed.
		if (!activity.isFinishing()) {
			super.dismiss();
		}
	}
	
	/**
	 * 判断邮箱是否合法
	 */
	public boolean isValidEmail(String email) {
		// Null or empty input is rejected before the regex runs.
		if (email == null || "".equals(email)) {
			return false;
		}
        Pattern pattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");//复杂匹配
        Matcher mc = pattern.matcher(email);
        return mc.matches();
	}

}
