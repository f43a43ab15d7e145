/*
 * Shows the about page: inflates the about layout, adds it under the about-us title through the
 * base class, and lets its text block scroll.
 */
package org.drarolor.newsapp.module.setting;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.drarolor.newsapp.R;

/**
 * 关于good news页面显示类
 */
public class AboutGoodNewsActivity extends SettingBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
	}

	/**
	 * 初始化界面
	 */
	private void initViews() {
		LayoutInflater inflater = LayoutInflater.from(this);
		// Inflated with no parent. addLayoutView then places it in the screen that the base class
		// supplies.
		View view = inflater.inflate(R.layout.activity_about, null);
		
        setTitleText(getString(R.string.about_us));
        addLayoutView(view);
        
        TextView about_us_ps = (TextView)findViewById(R.id.about_ps);
        // The scrolling movement method lets the text view scroll its own text when the text is
        // taller than the view.
        about_us_ps.setMovementMethod(ScrollingMovementMethod.getInstance());
	}
}
