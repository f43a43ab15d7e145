/*
 * Dispatches clicks on MenuListActivity's buttons by view identity. Back finishes; edit turns on
 * edit mode, reloads data and refreshes the layout; save calls saveAndExit. Any other view does
 * nothing.
 */
package org.drarolor.newsapp.module.menulist;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {
    final MenuListActivity activity;

    ButtonClickListener(MenuListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v == activity.backButton) {
            activity.finish();
        } else if (v == activity.editButton) {
            activity.editMode = true;
            activity.loadData();
            activity.updateLayout();
        } else if (v == activity.saveButton) {
            activity.saveAndExit();
        }
    }
}
