/*
 * Routes clicks on the settings screen. Each branch compares the clicked view by identity with a
 * view field of SettingActivity, then records an event and opens the matching screen or dialog.
 * The four font-size icons share one pattern: reset every icon, show the chosen one as pressed,
 * store the size in the "readingFontSize" preference and confirm with a toast. A view that matches
 * no field is ignored.
 */
package org.drarolor.newsapp.module.setting;

import android.view.View;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppUtils;

class SettingClickListener implements View.OnClickListener
{
    final SettingActivity activity;
    
	SettingClickListener(SettingActivity settingActivity) {
		this.activity = settingActivity;
	}

    @Override
    public void onClick(View v)
    {
        // Identity checks let one listener instance serve many views. Branch order only matters if
        // two fields hold the same view.
        if (v == activity.cacheClearButton)
        {
            activity.recordEvent("clearCash");
            activity.showClearCacheDialog();
        }
        else if (v == activity.feedbackLayout)
        {
            activity.recordEvent("feedBack");
            activity.openFeedback();
        }
        else if (v == activity.aboutLayout)
        {
            activity.recordEvent("viewAboutUs");
            activity.openAbout();
        }
        else if (v == activity.backButton)
        {
            // Going through onBackPressed rather than finish means any back handling the activity
            // overrides still runs.
            activity.onBackPressed();
        }
        else if(v == activity.noticeLayout)
        {
        	// Unlike the other branches that open screens, this one records no event.
        	activity.openMessageNotice();
        }
        // font size icons selection
        else if (v == activity.fontSizeLowerIcon)
        	{
        		// Clearing all icons first leaves only the chosen size drawn as pressed.
        		activity.resetFontSizeIcons();
                activity.fontSizeLowerIcon.setImageResource(R.drawable.font_size_lower_pressed_button);
                // This icon stores 12, and the next three icons store 16, 18 and 20. The toast
                // names the chosen level.
                AppConfig.preferencesEditor.putInt("readingFontSize", 12);
                AppConfig.preferencesEditor.commit();
                AppUtils.showToast(activity, "文章阅读字体大小设为 较小", true);
        	}
        else if (v == activity.fontSizeNormalIcon)
        	{
        		activity.resetFontSizeIcons();
                activity.fontSizeNormalIcon.setImageResource(R.drawable.font_size_normal_pressed_button);
                AppConfig.preferencesEditor.putInt("readingFontSize", 16);
                AppConfig.preferencesEditor.commit();
                AppUtils.showToast(activity, "文章阅读字体大小设为 正常", true);
        	}
        else if (v == activity.fontSizeLargeIcon)
        	{
        		activity.resetFontSizeIcons();
                activity.fontSizeLargeIcon.setImageResource(R.drawable.font_size_large_pressed_button);
                AppConfig.preferencesEditor.putInt("readingFontSize", 18);
                AppConfig.preferencesEditor.commit();
                AppUtils.showToast(activity, "文章阅读字体大小设为 较大", true);
        	}
        else if(v ==activity.fontSizeLargerIcon)
        		{
        			activity.resetFontSizeIcons();
        			activity.fontSizeLargerIcon.setImageResource(R.drawable.font_size_larger_pressed_button);
        			AppConfig.preferencesEditor.putInt("readingFontSize", 20);
        			AppConfig.preferencesEditor.commit();
        			AppUtils.showToast(activity, "文章阅读字体大小设为 大", true);
        		}
    }


}
