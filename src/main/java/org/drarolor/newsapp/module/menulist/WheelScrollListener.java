/*
 * Sets the activity's hourScrolling or minsScrolling flag as a wheel starts and stops dragging.
 * TimeChangedListener reads these flags to hold back time updates.
 */
package org.drarolor.newsapp.module.menulist;

/**
 * 记录哪个滚轮正在被拖动
 */
class WheelScrollListener {
    final TimeSelectActivity activity;

    WheelScrollListener(TimeSelectActivity activity) {
        this.activity = activity;
    }

    void onScrollingStarted(WheelView wheel) {
        setScrolling(wheel, true);
    }

    void onScrollingFinished(WheelView wheel) {
        setScrolling(wheel, false);
    }

    private void setScrolling(WheelView wheel, boolean scrolling) {
        if (wheel == activity.hourWheel) {
            activity.hourScrolling = scrolling;
        } else {
            activity.minsScrolling = scrolling;
        }
    }
}
