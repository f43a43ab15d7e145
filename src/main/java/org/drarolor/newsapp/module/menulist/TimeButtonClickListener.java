/*
 * One shared click handler for the time screen's buttons, which tells the save button apart by
 * view id.
 */
package org.drarolor.newsapp.module.menulist;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.drarolor.newsapp.R;

/**
 * 保存：返回所选的时间并关闭；取消：直接关闭
 */
class TimeButtonClickListener implements View.OnClickListener {
    final TimeSelectActivity activity;

    TimeButtonClickListener(TimeSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.time_selete_save_button) {
            // Returns the time label's current text under the extra "time"; any other button
            // finishes without setResult, which the caller receives as RESULT_CANCELED.
            activity.setResult(Activity.RESULT_OK,
                    new Intent().putExtra("time", activity.timeTextView.getText().toString()));
        }
        activity.finish();
    }
}
