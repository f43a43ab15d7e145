/*
 * Click handler that simply finishes MenuListActivity, whichever view was clicked.
 */
package org.drarolor.newsapp.module.menulist;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final MenuListActivity activity;

    CancelClickListener(MenuListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
