/*
 * Connects the time wheels to the shared time display, handing its activity to the base listener.
 */
package org.drarolor.newsapp.module.menulist;

/**
 * 滚轮停止后显示所选的时间
 */
class TimeScrollListener extends WheelScrollListener {

    TimeScrollListener(TimeSelectActivity activity) {
        super(activity);
    }

    @Override
    void onScrollingFinished(WheelView wheel) {
        // The display updates only when scrolling stops, not during it.
        TimeChangedListener.showTime(activity);
    }
}
