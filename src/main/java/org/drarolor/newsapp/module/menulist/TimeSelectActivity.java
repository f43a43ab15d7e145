/*
 * Lets the user pick a time on two cyclic wheels, hours 0 to 23 and minutes 0 to 59, each shown
 * with two digits. The wheels start at the HH:mm value in the launching intent's time extra. One
 * changing listener shared by both wheels keeps the shown time current. Both buttons share one
 * click listener, and each wheel gets two scrolling listeners.
 */
package org.drarolor.newsapp.module.menulist;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import org.drarolor.newsapp.R;

public class TimeSelectActivity extends Activity {

    private Button saveButton;
    private Button cancelButton;
    TextView timeTextView;
    WheelView hourWheel;
    WheelView minsWheel;
    boolean hourScrolling = false;
    boolean minsScrolling = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.time_select_layout);
        initViews();
    }

    private void initViews() {
        cancelButton = (Button) findViewById(R.id.time_selete_cancel_button);
        saveButton = (Button) findViewById(R.id.time_selete_save_button);

        timeTextView = (TextView) findViewById(R.id.time_select_tv);

        hourWheel = (WheelView) findViewById(R.id.hour_wheel);
        // The item index equals the number shown, since both ranges start at 0; %02d turns 7 into
        // 07.
        hourWheel.setAdapter(new NumericWheelAdapter(0, 23, "%02d"));
        // A cyclic wheel wraps, so scrolling past 23 comes back to 00.
        hourWheel.setCyclic(true);
        hourWheel.setLabel("时");

        minsWheel = (WheelView) findViewById(R.id.mins_wheel);
        minsWheel.setAdapter(new NumericWheelAdapter(0, 59, "%02d"));
        minsWheel.setLabel("分");
        minsWheel.setCyclic(true);

        setWheelListener(minsWheel, "分");
        setWheelListener(hourWheel, "时");
        TimeChangedListener changedListener = new TimeChangedListener(this);
        hourWheel.addChangingListener(changedListener);
        minsWheel.addChangingListener(changedListener);

        TimeScrollListener scrollListener = new TimeScrollListener(this);
        hourWheel.addScrollingListener(scrollListener);
        minsWheel.addScrollingListener(scrollListener);

        // the wheels start at the category's time (HH:mm)
        String[] time = getIntent().getStringExtra("time").split(":");
        // For the extra 07:30 this gives hour index 7 and minute index 30. An extra with no colon,
        // or with non-numeric parts, throws.
        hourWheel.setCurrentItem(Integer.parseInt(time[0]));
        minsWheel.setCurrentItem(Integer.parseInt(time[1]));
        // Shows the starting time through the listener's static helper.
        TimeChangedListener.showTime(this);
        TimeButtonClickListener buttonListener = new TimeButtonClickListener(this);
        saveButton.setOnClickListener(buttonListener);
        cancelButton.setOnClickListener(buttonListener);
    }


    private void setWheelListener(WheelView wheel, String label) {
        // Adds a WheelScrollListener next to the TimeScrollListener added in initViews.
        wheel.addScrollingListener(new WheelScrollListener(this));
    }


}
