/*
 * Closes the settings screen it was built for by calling finish() on the held SettingBaseActivity
 * whenever its view is clicked.
 */
package org.drarolor.newsapp.module.setting;

import android.view.View;

class SettingBackListener implements View.OnClickListener
{
    final SettingBaseActivity activity;
    
	SettingBackListener(SettingBaseActivity settingBaseActivity) {
		this.activity = settingBaseActivity;
	}

	@Override
    public void onClick(View v)
    {
        activity.finish();
    }
}
