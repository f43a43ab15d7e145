/*
 * Sets and clears daily repeating alarms that send AlarmReceiver's reminder broadcast. The alarm
 * id serves both as the PendingIntent request code and as the category id in EXTRA, so each id has
 * its own alarm.
 */
package org.drarolor.newsapp.module.setting;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Calendar;

/**
 * 设置/取消每日提醒闹钟的类
 * 
 */
public class ReminderScheduler {
	private Activity activity;
	
	public ReminderScheduler(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * time must be hours and minutes joined by a colon. For example, "8:30" gives 8 and 30, with
	 * seconds set to 0 on today's date.
	 */
	public void scheduleReminder(int alarmId, String time) {
		String[] values = time.split(":");
		int hours = Integer.parseInt(values[0].trim());
		int minutes = Integer.parseInt(values[1].trim());
		
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, hours);
		calendar.set(Calendar.MINUTE, minutes);
		calendar.set(Calendar.SECOND, 0);

		Intent intent = new Intent(activity, AlarmReceiver.class);
		Bundle bundle = new Bundle();
		bundle.putString("EXTRA", String.valueOf(alarmId));
		intent.setAction("org.drarolor.newsapp.alarm");
		intent.putExtras(bundle);

		// FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same id
		// instead of keeping the old ones.
		PendingIntent pendIntent = PendingIntent.getBroadcast(activity, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		long triggerAtTime = calendar.getTimeInMillis();

		// If 8:30 has already passed today, the first trigger moves to 8:30 tomorrow.
		if (triggerAtTime < System.currentTimeMillis()) {
			// It's today, and the time has already passed
			triggerAtTime += AlarmManager.INTERVAL_DAY;
		}

		// Schedule the trigger
		AlarmManager alarmManager = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
		// RTC_WAKEUP wakes the device at the wall-clock time, and the alarm repeats every day from
		// then on.
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtTime, AlarmManager.INTERVAL_DAY, pendIntent);
	}
	
	public void cancelReminder(int alarmId) {
		Intent intent = new Intent(activity, AlarmReceiver.class);
		intent.setAction("org.drarolor.newsapp.alarm");
		// PendingIntent matching compares the action, component and request code, not the extras.
		// This therefore finds the alarm that scheduleReminder set with the same id.
		PendingIntent pendIntent = PendingIntent.getBroadcast(activity, alarmId, intent, 0);
		AlarmManager alarmManager = (AlarmManager)activity.getSystemService(Context.ALARM_SERVICE);
		
		alarmManager.cancel(pendIntent);
	}
}
