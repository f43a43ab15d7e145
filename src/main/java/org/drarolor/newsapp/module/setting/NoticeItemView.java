/*
 * Builds one notice row: the title, the HTML content in a web view, and either a join button or a
 * joined icon, chosen by whether replies are allowed and whether the user has already replied.
 * Tapping join opens EmailInputDialog with this object as its listener. Committing an address
 * shows a progress dialog, sends a reply request whose result goes to SettingEmailCallback, and
 * stores the address for next time.
 */
package org.drarolor.newsapp.module.setting;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.model.Session;
import org.drarolor.newsapp.data.RequestTask;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppUtils;

/**
 * 这是设置界面消息通知列表项的视图类
 */
public class NoticeItemView implements EmailInputListener {

	SettingCallback listener;
	ViewHolder holder = new ViewHolder();
	private View rootView;
	Activity activity;
	Session notice;
	private Html.ImageGetter imageGetter = new NoticeImageGetter(this);
	private ProgressDialog progressDialog;
	
	public NoticeItemView(Activity activity, Session notice) {
		this.activity = activity;
		this.notice = notice;
		bindView();
	}

	private void bindView() {
		// Called only from the constructor, where rootView is still null, so the layout is always
		// inflated. The branch that reads the tag applies only to a repeat call.
		if(rootView == null) {
			rootView = LayoutInflater.from(activity).inflate(R.layout.notice_listview_item, null);
			holder = new ViewHolder();
			holder.titleView = (TextView) rootView.findViewById(R.id.notice_item_title_tv);
			holder.contentView = (WebView)rootView.findViewById(R.id.notice_item_content_tv);
			holder.joinedIcon = (ImageView)rootView.findViewById(R.id.notice_item_has_joined_iv);
			holder.joinButton = (Button) rootView.findViewById(R.id.notice_item_join_button);
			rootView.setTag(holder);
		} else {
			holder = (ViewHolder) rootView.getTag();
		}

		holder.titleView.setText(notice.getTitle());
		
		// 设置通知内容
		String templet = AppUtils.readAssetText(activity, "noticeHtmlHead.txt");
		// The asset text is a String.format template that receives the notice content, so a
		// literal percent sign in the template must be written as %%. Relative links in the
		// content resolve against AppConfig.baseUrl.
		holder.contentView.loadDataWithBaseURL(AppConfig.baseUrl, String.format(Locale.getDefault(), templet, notice.getContent()), "text/html", "utf-8", "");
		
		// 根据通知状态控制参加按钮与已参加图标
		if (notice.getAllowReply().equals("1")) {
			
			// 未参加
			if (notice.getReplyStatus().equals("0")) {
				holder.joinButton.setVisibility(View.VISIBLE);
				holder.joinedIcon.setVisibility(View.GONE);
			} else { // 已参加
				holder.joinButton.setVisibility(View.GONE);
				holder.joinedIcon.setVisibility(View.VISIBLE);
			}
		} else { // 无需参加的通知
			holder.joinButton.setVisibility(View.GONE);
			holder.joinedIcon.setVisibility(View.GONE);
		}
		
		// 当用户点击“我要参加”时触发Listener
		holder.joinButton.setOnClickListener(new JoinClickListener(this));
	}
    
    void showEmailDialog(String noticeId) {
    	EmailInputDialog dialog = new EmailInputDialog(this.activity, noticeId, this);
    	dialog.showDialog();
    }

    @Override
	public void onEmailCommitted(String noticeId, String email) {
		// The progress dialog shows before the request starts, so it is visible while the request
		// runs.
		showProgress();
		
		// replyUrl takes the notice id and the URL-encoded email, in that order. Encoding keeps
		// characters such as + and @ intact in the query.
		String url = String.format(Locale.getDefault(), AppConfig.replyUrl, noticeId, Uri.encode(email));
		new RequestTask(activity, url, joinCallback).execute();
		
		// Saved even before the reply result comes back. EmailInputDialog pre-fills this address
		// next time.
		AppConfig.preferencesEditor.putString("lastEmailAddress", email);
		AppConfig.preferencesEditor.commit();
	}
    
    /**
     * Built at field initialization with this view, so the reply's result can reach this row.
     */
    ResultListener joinCallback = new SettingEmailCallback(this);
    
	private void showProgress() {
		// Created once and reused. The user can cancel it with the back key.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(activity);
			progressDialog.setCancelable(true);
		}
		
		// Not shown again if it is already showing or if the activity is finishing.
		if (!progressDialog.isShowing() && !activity.isFinishing()) {
			progressDialog.show();
		}
	}
	
	final void dismissProgress() {
		// Safe to call before showProgress: a null or hidden dialog is left alone.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public void setListener(SettingCallback listener) {
		this.listener = listener;
	}

	public View getRootView() {
		return rootView;
	}

	/**
	 * Holds the row's views once they are found. The private constructor limits creation to the
	 * enclosing class.
	 */
	static class ViewHolder {
		public TextView titleView;
		public WebView contentView;
		public Button joinButton;
		public ImageView joinedIcon;

		private ViewHolder() {}
	}
}
