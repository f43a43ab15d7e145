/*
 * Handles the server reply to submitting an email for a notice item. A trimmed body of exactly
 * "OK" means success, "EXIST" in any letter case means the address is already registered, and
 * anything else, including null, is a failure. It reads the activity, listener, notice and row
 * views from its NoticeItemView owner, and every outcome dismisses the owner's progress indicator.
 */
package org.drarolor.newsapp.module.setting;

import android.view.View;

import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.util.AppUtils;

class SettingEmailCallback implements ResultListener
{
    final NoticeItemView owner;
    
	SettingEmailCallback(NoticeItemView noticeItemView) 
	{
		this.owner = noticeItemView;
	}

    @Override
    public void onUpdate(String response)
    {
        // The "OK" match is case-sensitive, while the "EXIST" match below ignores case.
        if (response != null && response.trim().equals("OK"))
        {
            AppUtils.showToast(owner.activity, "邮件已提交成功！", true);
            if (owner.listener != null)
            {
                // Notifies the listener with the notice, then swaps the join button for the joined
                // icon so the row shows as joined.
                owner.listener.onResult(owner.notice);
            }
            owner.holder.joinButton.setVisibility(View.GONE);
            owner.holder.joinedIcon.setVisibility(View.VISIBLE);
        }
        else if (response != null && response.trim().equalsIgnoreCase("EXIST"))
        {
            AppUtils.showToast(owner.activity, "此邮箱地址已在此公告中，请确认输入或更换地址", true);
        }
        else
        {
            AppUtils.showToast(owner.activity, "邮箱提交失败！", true);
        }
        // Runs after all three outcomes, so the progress indicator does not stay up after a reply.
        owner.dismissProgress();
    }

    @Override
    public void onFailed()
    {
        owner.dismissProgress();
        AppUtils.showToast(owner.activity, "邮箱提交失败！", true);
    }
}
