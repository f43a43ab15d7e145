/*
 * Makes the category screen's back button act like the back key by forwarding the click to the
 * activity's onBackPressed.
 */
package org.drarolor.newsapp.module.category;

import android.view.View;

class SubCategoryBackListener implements View.OnClickListener {
    final SubCategoryActivity activity;

    SubCategoryBackListener(SubCategoryActivity owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
