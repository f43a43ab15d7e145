/*
 * Handles taps on the bottom bar: closes the menu through the optional callback, then opens the
 * list, search or settings screen for the tapped layout and logs a matching event.
 */
package org.drarolor.newsapp.module.homenew;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.drarolor.newsapp.module.menulist.MenuListActivity;
import org.drarolor.newsapp.module.search.SearchActivity;
import org.drarolor.newsapp.module.setting.SettingActivity;

class BottomBarClickListener implements View.OnClickListener {

	final BottomBar owner;

	BottomBarClickListener(BottomBar owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// The menu is closed before the new screen starts.
		if (owner.clickCallback != null) {
			owner.clickCallback.onClose();
		}

		Intent intent = new Intent();

		if (v == owner.listLayout) {
			owner.trackEvent("openProgrammelistViaMenu");

			intent.setClass(owner.activity, MenuListActivity.class);

		} else if (v == owner.searchLayout) {
			owner.trackEvent("openSearchPageViaMenu");

			intent.setClass(owner.activity, SearchActivity.class);

		} else if (v == owner.settingLayout) {
			owner.trackEvent("openSettingViaMenu");

			Bundle bundle = new Bundle();
			// Only settings gets extra data: the notice count under intentNoticeCount.
			bundle.putInt("intentNoticeCount", owner.noticeCount);

			intent.setClass(owner.activity, SettingActivity.class);
			intent.putExtras(bundle);
		}

		// Every target starts with request code 190, so its result returns to the activity's
		// onActivityResult under that code.
		owner.activity.startActivityForResult(intent, 190);

	}

}
