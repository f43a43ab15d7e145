/*
 * Shared by both wheels. showTime writes the hour and minute texts, joined by a colon, into the
 * activity's time view. onChanged calls it only when the flags set by WheelScrollListener show
 * that neither wheel is being dragged.
 */
package org.drarolor.newsapp.module.menulist;

/**
 * 滚轮数值改变（非拖动中）时显示所选的时间
 */
class TimeChangedListener {
    final TimeSelectActivity activity;

    TimeChangedListener(TimeSelectActivity activity) {
        this.activity = activity;
    }

    void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (!activity.hourScrolling && !activity.minsScrolling) {
            showTime(activity);
        }
    }

    static void showTime(TimeSelectActivity activity) {
        activity.timeTextView.setText(activity.hourWheel.getCurrentText() + ":"
                + activity.minsWheel.getCurrentText());
    }
}
