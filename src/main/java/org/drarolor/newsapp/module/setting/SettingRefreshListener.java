/*
 * On click, shows the activity's progress indicator and then clears its cache. Showing the
 * indicator first keeps it visible while clearing runs.
 */
package org.drarolor.newsapp.module.setting;

import android.view.View;

class SettingRefreshListener implements View.OnClickListener
{
    final SettingActivity activity;
    
	SettingRefreshListener(SettingActivity settingActivity) {
		this.activity = settingActivity;
	}

	@Override
    public void onClick(View v)
    {
        activity.showProgress();
        activity.clearCache();
    }
}
