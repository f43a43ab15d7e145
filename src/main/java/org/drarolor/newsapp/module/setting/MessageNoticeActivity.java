/*
 * Lists unexpired notices from the database. On creation it marks every notice as looked at and
 * sets AppConfig.noticesViewed. Replies come back through onResult, which records the reply,
 * reloads the list from the database and refreshes the view.
 */
package org.drarolor.newsapp.module.setting;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.feedback.FeedbackActivity;
import org.drarolor.newsapp.model.Session;
import org.drarolor.newsapp.database.NewsDao;
import org.drarolor.newsapp.util.AppConfig;

/**
 * 消息通知列表界面Activity类
 */
public class MessageNoticeActivity extends FeedbackActivity implements SettingCallback {
	// 通知列表控件
	private ListView noticeListView;
	private MessageNoticeAdapter adapter;
	private ArrayList<Session> notices;
	private NewsDao dbHelper;
	
	private ImageView backButton;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_notice_activity);

        dbHelper = new NewsDao(this);
        // Marked before the list loads, so the settings badge counting unread notices drops to
        // zero on return.
        dbHelper.markNoticesLooked();
        AppConfig.noticesViewed = true;
        
        // 初始化
        initViews();
    }

    /**
     * 初始化界面
     */
    private void initViews() {
    	noticeListView = (ListView)findViewById(R.id.notice_listview);
    	backButton = (ImageView)this.findViewById(R.id.setting_notice_back_button);
    	backButton.setOnClickListener(new BackClickListener(this));
    	
    	loadNotices();
    }
    
    /**
     * 初始化控件
     * 
     */
    private void loadNotices() {
    	// Queried fresh on every load, and only unexpired notices are included.
    	notices = dbHelper.getUnexpiredNotices();
    	adapter = new MessageNoticeAdapter(this, notices);
    	// The adapter passes this activity to every row view as its SettingCallback, which is how
    	// onResult gets called.
    	adapter.setListener(this);
    	noticeListView.setAdapter(adapter);
	}

	@Override
	public void onResult(Session notice) {
		dbHelper.markNoticeReplied(notice);
		// loadNotices builds a new adapter from fresh rows, so the replied notice is shown again
		// with its updated reply state.
		loadNotices();
		adapter.notifyDataSetChanged();
	}
}
