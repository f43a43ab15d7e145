/*
 * Loads more cached items when the category list comes to rest near its end; onScroll does
 * nothing.
 */
package org.drarolor.newsapp.module.category;

import android.widget.AbsListView;

class SubCategoryScrollListener implements AbsListView.OnScrollListener {
    final SubCategoryActivity activity;

    SubCategoryScrollListener(SubCategoryActivity owner) {
        activity = owner;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            // Near the end means the last visible position is at least count minus 2; e.g. with 20
            // rows, position 18 qualifies. The update is posted even when loadMore found nothing.
            if (view.getLastVisiblePosition() >= view.getCount() - 2) {
                activity.loadMore();
                activity.handler.sendEmptyMessage(SubCategoryActivity.MSG_LIST_UPDATED);
            }
        }
    }
}
