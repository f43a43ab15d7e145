/*
 * Click handler that dismisses the CustomerDialog passed in with the activity; a click leaves the
 * activity itself unchanged.
 */
package org.drarolor.newsapp.module.menulist;

import android.view.View;

import org.drarolor.newsapp.widget.CustomerDialog;

class GotItClickListener implements View.OnClickListener {
    final MenuListActivity activity;
    final CustomerDialog dialog;

    GotItClickListener(MenuListActivity activity, CustomerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
