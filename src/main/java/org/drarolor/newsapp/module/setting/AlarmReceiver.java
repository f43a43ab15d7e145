/*
 * Handles the daily reminder broadcast. It reads a category id from the intent and looks for
 * today's cached item in that category. If there is none, it asks the server for today's contents.
 * Both paths end in showReminder, which fills the title, text and notification id fields and then
 * posts a status-bar notification that opens the matching reading screen. onReceive, the network
 * callback and showNotification share the context, category id and notification fields, so
 * onReceive must run before the others.
 */
package org.drarolor.newsapp.module.setting;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;

import java.util.Date;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.article.ArticleReadActivity;
import org.drarolor.newsapp.audio.AudioManagerActivity;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.data.RequestTask;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.database.NewsDao;
import org.drarolor.newsapp.specialsubject.SpecialSubjectActivity;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppConstants;
import org.drarolor.newsapp.util.AppUtils;
import org.drarolor.newsapp.video.VideoManagerActivity;

@SuppressWarnings("deprecation")
public class AlarmReceiver extends BroadcastReceiver {
	/**
	 * Saved by onReceive. saveItem, showReminder and trackEvent use it later, including when
	 * called from the network callback.
	 */
	private Context context; 
	private String tid;
	private int notifyId;
	private String title = null;
	private String content = null;
	
	/**
	 * Built with this receiver, so a fetch result calls back into saveItem and showReminder on
	 * this same instance.
	 */
	private ResultListener fetchCallback = new AlarmReceiverCallback(this);
	
	/* (non-Javadoc)
	 * @see android.content.BroadcastReceiver#onReceive(android.content.Context, android.content.Intent)
	 */
	@Override
	public void onReceive(final Context context, Intent intent) {
		this.context = context;
		
		// Must match the action that ReminderScheduler sets. Broadcasts with any other action are
		// ignored.
		if (intent.getAction().equals("org.drarolor.newsapp.alarm")) {
    		Bundle bundle = intent.getExtras();//获取Intent中的Bundle
    		if (bundle != null) {
    			// EXTRA carries the category id as text, as ReminderScheduler stores it. With no
    			// bundle, tid keeps its previous value, which is null on a fresh receiver.
    			tid = bundle.getString("EXTRA");
    		}
    		
    		/**
    		 * 1. 如果数据库中存在当日该类别的内容，则直接通过StatusBar弹出提示信息。
    		 * 2. 数据库中不存在数据，则在网络连接的支持下从网络上获取数据，并通过StatusBar弹出提示信息。
    		 */
    		Date now = new Date(System.currentTimeMillis());
    		String today = AppConstants.DATE_FORMAT.format(now);
    		NewsDao daoHelper = new NewsDao(context);
    		
    		// Looks up the cache by category and by today's date with a midnight time appended.
    		NewsItem entity = daoHelper.getCacheContentByDateAndCategory(tid, today + " 00:00:00");
    		if (entity != null) {
    			showReminder(entity);
    		} else {
    			// Sends the category as tid[] and today's date as publish_date. The response
    			// arrives in AlarmReceiverCallback.onUpdate.
    			StringBuilder url = new StringBuilder(AppConfig.contentsUrl).append("tid[]=" + tid).append("&publish_date=" + AppUtils.getNowDate());
    			new RequestTask(context, url.toString(), fetchCallback).execute();
    		}
    	}
	}
	
	/**
	 * 在statusbar中显示提醒消息
	 * 
	 * @param context
	 * @param newsEntity
	 */
	@SuppressWarnings("deprecation")
	private void showNotification(Context context, NewsItem newsEntity) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification(R.drawable.logo_ps, newsEntity.getTitle(), System.currentTimeMillis());
		Intent intent = null;
		String type = newsEntity.getContentType();
		Bundle bundle = new Bundle();
		// Lets the opened screen know it was started from a notification.
		bundle.putBoolean("fromStatusBar", true);
		
		trackEvent("OpenViaReminder");
		
		// The group name is checked first: any item with a non-empty group name opens the special
		// subject screen, whatever its content type.
		if(!newsEntity.getGroupName().equals(""))
		{
			intent = new Intent(context, SpecialSubjectActivity.class);
			bundle.putSerializable("bundleGroupEntity", newsEntity);
		}
		else if (type.equals("article"))
		{
			intent = new Intent(context, ArticleReadActivity.class);
			bundle.putSerializable("bundleArticleEntity", newsEntity);				
		}
		else if (type.equals("audio"))
		{
			intent = new Intent(context, AudioManagerActivity.class);
			bundle.putSerializable("bundleAudioEntity", newsEntity);
		}
		else if (type.equals("video"))
		{
			intent = new Intent(context, VideoManagerActivity.class);
			bundle.putSerializable("bundleVideoEntity", newsEntity);				
		}
		// Any content type other than article, audio or video leaves intent null, so no
		// notification is posted.
		if (intent == null) {
			return;
		}
		
		intent.putExtras(bundle);
		// NEW_TASK is needed because the activity is started from a receiver context, not from an
		// activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		
		// 此处的notifyId必须唯一，否则前一挑消息被新消息覆盖
		PendingIntent pendingIntent = PendingIntent.getActivity(context, notifyId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(context, title, content, pendingIntent);
		notification.sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		// Adds vibration on top of the sound set just above.
		notification.defaults |= Notification.DEFAULT_VIBRATE;
		
        // 点击之后消息自动消失
		notification.flags = Notification.FLAG_AUTO_CANCEL;
        manager.notify(notifyId, notification);
	}
	
	final void showReminder(NewsItem entity) {
        title = entity.getTitle();
        content = title;
        // The category id, parsed as an integer, becomes the notification id. Each category
        // therefore has one slot: category "3" posts as id 3, and a second item for it replaces
        // the first.
        notifyId = Integer.parseInt(entity.getCategoryId());
        showNotification(context, entity);
	}
	
	/**
	 * Called by the callback before showReminder for each item published today.
	 */
	final void saveItem(NewsItem item) {
        // 将内容缓存到本地数据库
		new NewsDao(context).insertCacheContent(item);
	}
	
	/**
	 * 向友盟发送统计事件
	 * @param eventLabel
	 */
	private void trackEvent(String eventLabel) {
		// Passes the event on only when shareLogEnabled is true. Otherwise nothing is recorded.
		if(AppConstants.shareLogEnabled) {
			com.umeng.a.f.b(context, eventLabel);
		}
	}
}
