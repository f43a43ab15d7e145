/*
 * Hides SettingActivity's progress indicator on any message it receives, ignoring the message's
 * what code and contents.
 */
package org.drarolor.newsapp.module.setting;

import android.os.Handler;
import android.os.Message;

class SettingHandler extends Handler
{
    final SettingActivity activity;
    
    SettingHandler(SettingActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg)
    {
        activity.dismissProgress();
    }
}
