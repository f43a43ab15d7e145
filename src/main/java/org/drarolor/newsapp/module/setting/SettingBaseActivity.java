/*
 * Provides a shared shell for settings screens. onCreate inflates a layout with a title, a back
 * button and an empty content container, and subclasses fill it through setTitleText and
 * addLayoutView. The back button finishes the activity through SettingBackListener. Both setters
 * use views bound in initViews, so they only work after super.onCreate has run.
 */
package org.drarolor.newsapp.module.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.feedback.FeedbackActivity;

public class SettingBaseActivity extends FeedbackActivity
{

    private TextView titleView;
    /**
     * Protected, unlike the other views, so subclasses can reach the back button.
     */
    protected ImageView backButton;
    private LinearLayout contentLayout;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_base_layout);
        initViews();
    }
    
    private void initViews()
    {
        titleView = (TextView) findViewById(R.id.setting_base_title_tv);
        backButton = (ImageView) findViewById(R.id.setting_base_back_button);
        contentLayout = (LinearLayout) findViewById(R.id.setting_base_content_layout);
        backButton.setOnClickListener(new SettingBackListener(this));
    }
    
    public void setTitleText(String text)
    {
        titleView.setText(text);
    }

    public void addLayoutView(View v)
    {
        contentLayout.addView(v);
    }
}
