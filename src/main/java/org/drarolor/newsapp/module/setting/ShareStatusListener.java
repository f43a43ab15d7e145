/*
 * Receives share status callbacks for SettingActivity. The no-argument callback does nothing. The
 * three-argument callback shows the integer status code in a long toast over the activity.
 */
package org.drarolor.newsapp.module.setting;

import android.widget.Toast;

import com.umeng.socialize.controller.listener.SocializeListeners;

class ShareStatusListener implements SocializeListeners.MulStatusListener
{
    final SettingActivity activity;
    
	ShareStatusListener(SettingActivity settingActivity) {
		this.activity = settingActivity;
	}

	@Override
	public void a() 
	{
		
	}

	@Override
	public void a(com.umeng.socialize.bean.e arg0, int status, com.umeng.socialize.bean.m arg2) 
	{
		Toast.makeText(activity, "status = " + status, Toast.LENGTH_LONG).show();
	}
}
