/*
 * Maps wheel positions to formatted integers.
 */
package org.drarolor.newsapp.module.menulist;

import java.util.Locale;

/**
 * 数字滚轮的数据：min到max之间的整数，按format格式显示
 */
class NumericWheelAdapter {
    private final int minValue;
    private final int maxValue;
    private final String format;

    NumericWheelAdapter(int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    int getItemsCount() {
        // Inclusive count: min 0 and max 59 give 60 items.
        return maxValue - minValue + 1;
    }

    String getItem(int index) {
        // Index 0 is minValue: format "%02d", min 0 and index 5 give "05".
        return String.format(Locale.getDefault(), format, minValue + index);
    }
}
