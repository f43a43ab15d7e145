/*
 * Click handler that calls MenuListActivity.saveAndExit on any click.
 */
package org.drarolor.newsapp.module.menulist;

import android.view.View;

class OkClickListener implements View.OnClickListener {
    final MenuListActivity activity;

    OkClickListener(MenuListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveAndExit();
    }
}
