/*
 * Settings screen. It routes taps on its rows and icons through one shared SettingClickListener.
 * It sets the wifi-only media switch and the reminder switch from preferences, shows the size of
 * stored files plus cache, and highlights the saved reading font size. onResume re-reads the
 * unread-notice count every time the screen returns. The package-level methods open the notice,
 * about and feedback screens, reset the font icons, show the clear-cache dialog and clear the
 * cache; they can be reached from the listener and handler classes built with this activity.
 */
package org.drarolor.newsapp.module.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.bean.UMComment;
import com.umeng.socialize.controller.UMSocialService;

import java.io.File;
import java.util.HashMap;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.feedback.FeedbackActivity;
import org.drarolor.newsapp.database.NewsDao;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppUtils;
import org.drarolor.newsapp.widget.CustomerDialog;
import org.drarolor.newsapp.widget.SlipSwitchView;

/**
 * 设置界面Activity类
 */
public class SettingActivity extends FeedbackActivity {
	/**
	 * Package-visible, like the other non-private view fields, so helper classes in this package
	 * can reach them.
	 */
	ImageView cacheClearButton;
	RelativeLayout feedbackLayout;
	RelativeLayout aboutLayout;
	RelativeLayout noticeLayout;
	private TextView cacheVolumeView;
	ImageView backButton;
	private SlipSwitchView wifiSwitch;
	private SlipSwitchView reminderSwitch;

	ImageView fontSizeLowerIcon;
	ImageView fontSizeNormalIcon;
	ImageView fontSizeLargeIcon;
	ImageView fontSizeLargerIcon;

	private TextView noticeIconView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);

		// 初始化
		initViews();
		// Must follow initViews, because it uses every view that initViews finds.
		initControls();

		/*font sizes*/
        int fontSize = AppConfig.preferences.getInt("readingFontSize", 16);
        // Only 12, 16, 18 and 20 have a pressed icon. Any other stored value leaves all four
        // unpressed. With nothing saved, the default of 16 highlights normal.
        if (fontSize == 12)
        	fontSizeLowerIcon.setImageResource(R.drawable.font_size_lower_pressed_button);
        else if (fontSize == 16)
        	fontSizeNormalIcon.setImageResource(R.drawable.font_size_normal_pressed_button);
        else if (fontSize == 18)
        	fontSizeLargeIcon.setImageResource(R.drawable.font_size_large_pressed_button);
        else if (fontSize == 20)
        	fontSizeLargerIcon.setImageResource(R.drawable.font_size_larger_pressed_button);	
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Counted on every resume, so the badge updates after returning from the notice screen,
		// which marks notices as looked at.
		int unread = new NewsDao(this).countUnreadNotices();

		// Three unread notices show "3". Zero hides the badge.
		if(unread > 0) {
			noticeIconView.setVisibility(View.VISIBLE);
			noticeIconView.setText(String.valueOf(unread));
		}
		else {
			noticeIconView.setVisibility(View.GONE);
		}

	}
	/**
	 * 初始化界面
	 * 
	 */
	private void initViews() {
		wifiSwitch = (SlipSwitchView) this.findViewById(R.id.setting_network_wifi_switchView);
		reminderSwitch = (SlipSwitchView) this.findViewById(R.id.setting_reminder_switchView);
		cacheClearButton = (ImageView) this.findViewById(R.id.setting_cache_clear_imageview);
		aboutLayout = (RelativeLayout) this.findViewById(R.id.setting_about_app_layout);
		feedbackLayout = (RelativeLayout) this.findViewById(R.id.setting_feedback_layout);
		noticeLayout = (RelativeLayout) this.findViewById(R.id.setting_notice_layout);
		cacheVolumeView = (TextView) this.findViewById(R.id.setting_cache_volume_tv);
		backButton = (ImageView) this.findViewById(R.id.setting_back_button);
		noticeIconView = (TextView) this.findViewById(R.id.setting_notice_icon_tv);
		
		// font sizes buttons
		fontSizeLowerIcon = (ImageView) this.findViewById(R.id.font_size_lower_iv);
		fontSizeNormalIcon = (ImageView) this.findViewById(R.id.font_size_normal_iv);
		fontSizeLargeIcon = (ImageView) this.findViewById(R.id.font_size_large_iv);
		fontSizeLargerIcon = (ImageView) this.findViewById(R.id.font_size_larger_iv);		
	}

	/**
	 * 初始化控件
	 * 
	 */
	private void initControls() {
		// All nine views share one listener, which tells them apart by the view passed in.
		feedbackLayout.setOnClickListener(clickListener);
		aboutLayout.setOnClickListener(clickListener);
		noticeLayout.setOnClickListener(clickListener);
		cacheClearButton.setOnClickListener(clickListener);
		backButton.setOnClickListener(clickListener);
		fontSizeLargerIcon.setOnClickListener(clickListener);
		fontSizeLargeIcon.setOnClickListener(clickListener);
		fontSizeNormalIcon.setOnClickListener(clickListener);
		fontSizeLowerIcon.setOnClickListener(clickListener);
		
		// 初始化wifi滑动按钮
		boolean isOnlyWifiPlayMedia = AppConfig.preferences.getBoolean("isPlayAudioVideoOnlyWifi", true);
		wifiSwitch.setSwitchState(isOnlyWifiPlayMedia);
		wifiSwitch.setOnSwitchListener(new DownloadWifiSwitchListener(this));

		// 初始化提醒开关
		boolean isStartReminder = AppConfig.preferences.getBoolean("isStartReminder", true);
		reminderSwitch.setSwitchState(isStartReminder);
		reminderSwitch.setOnSwitchListener(new ReminderSwitchListener(this));

		// 初始化清除缓存的数值
		String size = AppUtils.formatFileSize(AppUtils.getDirectorySize(new File(AppUtils.getFilesPath(this)))
				+ AppUtils.getDirectorySize(this.getCacheDir()));
		cacheVolumeView.setText(size + "M");
	}

	final void resetFontSizeIcons() {
		// Puts all four font icons back to their unpressed images, so a single pressed image can
		// then be set.
		fontSizeLowerIcon.setImageResource(R.drawable.font_size_lower_button);
		fontSizeNormalIcon.setImageResource(R.drawable.font_size_normal_button);
		fontSizeLargeIcon.setImageResource(R.drawable.font_size_large_button);
		fontSizeLargerIcon.setImageResource(R.drawable.font_size_larger_button);
	}
	
	final void openMessageNotice() {
		Intent intent = new Intent();
		intent.setClass(SettingActivity.this, MessageNoticeActivity.class);
		startActivity(intent);
	}
	
	private void openComment() {
		UMSocialService mController = com.umeng.socialize.controller.a_2.a("com.umeng.comment");
		UMComment comment = new UMComment();
		comment.a = "comment@mail.example";
		mController.a(this, comment, new ShareStatusListener(this));
	}
	
	final void openAbout() {
		Intent intent = new Intent();
		intent.setClass(SettingActivity.this, AboutGoodNewsActivity.class);

		// The event is recorded before the about screen starts.
		recordEvent("viewAboutUs");
		startActivity(intent);
	}
	
	final void openFeedback() {
		com.umeng.fb.k agent = new com.umeng.fb.k(this);
		agent.f();
		
		com.umeng.fb.a.g info = new com.umeng.fb.a.g();
		// Details attached to the feedback: device id, start count, channel, install date and a
		// contact entry.
		HashMap<String, String> items = new HashMap<String, String>();
		try {
			// getDeviceId can throw a SecurityException without phone-state permission. The catch
			// stores a string from resources instead.
			TelephonyManager tm = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
			items.put("IMEI", tm.getDeviceId());
		} catch (Exception e) {
			items.put("IMEI", getResources().getString(R.string.get_IMEI));
		}
		
		items.put("startCount", String.valueOf(AppConfig.startCount));
		items.put("market", getChannel());
		// Falls back to "未知" when no install date was saved.
		items.put("installDate", AppConfig.preferences.getString("installDate", "未知"));
		items.put("contact", "QQ:1234567");
		info.b(items);

		agent.a(info);
	}
	
	final void showClearCacheDialog() {
		// Shown at the top with a title and a message. OK is bound to SettingRefreshListener;
		// cancel has no listener and only closes the dialog.
		CustomerDialog dialog = new CustomerDialog(SettingActivity.this);
		dialog.showAtTop();
		dialog.setTitle(R.string.system_announce, Gravity.CENTER);
		dialog.setContent(this.getString(R.string.setting_cache_clear_info), Gravity.LEFT);
		dialog.setOkButton(R.string.OK, new SettingRefreshListener(this));
		dialog.setCancelButton(R.string.cancel, null);
	}
	
	/**
	 * Deletes the files directory and the cache directory, then clears cached content details in
	 * the database. If any step throws, the failure toast shows, and the steps already done stay
	 * done.
	 */
	final void clearCache() {
		try {
			// 清除内部存储空间
			AppUtils.deleteDirectory(new File(AppUtils.getFilesPath(SettingActivity.this)));
			AppUtils.deleteDirectory(SettingActivity.this.getCacheDir());
			
			// 清除本地数据库中的缓存数据
			new NewsDao(this).clearContentDetails();
			
			/*清除完文件目录后，将缓存大小重新置为0.00M*/
			cacheVolumeView.setText("0.00M");
			AppUtils.showToast(this, getString(R.string.setting_cache_clear_successful), true);
			
			// Sends an empty message 0 to SettingHandler, only after every step has succeeded.
			handler.sendEmptyMessage(0);
		} catch (Exception e) {
			AppUtils.showToast(this, getString(R.string.setting_cache_clear_failed), true);
		}
		
	}
	
	/**
	 * Reads UMENG_CHANNEL from the application meta-data. When the lookup throws, for example
	 * because the manifest has no meta-data, the result is "Unknown"; meta-data without that key
	 * gives null.
	 */
	private String getChannel() {
		String channel = "Unknown";
		try {
			PackageManager packageManager = this.getPackageManager();
			ApplicationInfo appInfo = packageManager.getApplicationInfo(
					this.getPackageName(), PackageManager.GET_META_DATA);
			channel = (String) appInfo.metaData.get("UMENG_CHANNEL");
		} catch (Exception e) { }
		
		return channel;
	}
	
	/**
	 * Both are built at field initialization with this activity, before onCreate runs.
	 */
	private Handler handler = new SettingHandler(this);
	private View.OnClickListener clickListener = new SettingClickListener(this); 
	private ProgressDialog progressDialog;

	final void showProgress() {
		// Created once and reused. A touch outside does not close it.
		if(progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCanceledOnTouchOutside(false);
		}
		progressDialog.show();
	}
	
	final void dismissProgress()
	{
		// Works only after showProgress has created the dialog.
		progressDialog.dismiss();
	}
}
