/*
 * Persists the Wi-Fi-only audio/video playback switch. Each toggle writes the boolean preference,
 * commits it and copies it into the static AppConfig flag. Turning the switch on also records an
 * event through the owning SettingActivity.
 */
package org.drarolor.newsapp.module.setting;

import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.widget.SlipSwitchView;

class DownloadWifiSwitchListener implements SlipSwitchView.OnSwitchListener
{
    final SettingActivity activity;
    
	DownloadWifiSwitchListener(SettingActivity settingActivity) {
		this.activity = settingActivity;
	}

	@Override
	public void onSwitchChanged(boolean on) 
	{
        AppConfig.preferencesEditor.putBoolean("isPlayAudioVideoOnlyWifi", on);
        AppConfig.preferencesEditor.commit();
        // Keeps the cached static flag in step with the stored preference, so readers of AppConfig
        // see the new value without reloading preferences.
        AppConfig.playOnlyOnWifi = on;
        // Only switching on records an event; switching off logs nothing.
        if (on)
        {
            activity.recordEvent("SettingDownloadByWifi");
        }
	}
}
