/*
 * Persists the reminder switch by storing the boolean preference, committing it and mirroring it
 * into AppConfig.reminderEnabled. Turning it on also records an event through the owning
 * SettingActivity.
 */
package org.drarolor.newsapp.module.setting;

import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.widget.SlipSwitchView;

class ReminderSwitchListener implements SlipSwitchView.OnSwitchListener
{
    final SettingActivity activity;
    
	ReminderSwitchListener(SettingActivity settingActivity){
		this.activity = settingActivity;
	}

	@Override
	public void onSwitchChanged(boolean on) 
	{
        AppConfig.preferencesEditor.putBoolean("isStartReminder", on);
        AppConfig.preferencesEditor.commit();
        AppConfig.reminderEnabled = on;
        // Only enabling reminders records an event.
        if (on)
        {
            activity.recordEvent("SettingReminder");
        }
	}
}
