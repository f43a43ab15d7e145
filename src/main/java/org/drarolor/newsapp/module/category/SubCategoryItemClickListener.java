/*
 * Forwards a row click to the SubCategoryItemView that owns it, which checks the view and opens
 * the matching screen.
 */
package org.drarolor.newsapp.module.category;

import android.view.View;

class SubCategoryItemClickListener implements View.OnClickListener {
    final SubCategoryItemView owner;

    SubCategoryItemClickListener(SubCategoryItemView itemView) {
        owner = itemView;
    }

    @Override
    public void onClick(View v) {
        owner.onItemClicked(v);
    }
}
