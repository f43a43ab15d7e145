/*
 * Handles the contents AlarmReceiver fetched. Each item published today is cached and then shown
 * as a reminder through the receiver.
 */
package org.drarolor.newsapp.module.setting;

import java.util.ArrayList;

import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.data.ContentParser;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.util.AppUtils;

/**
 * 提醒闹钟从网络获取内容后的回调类<br/>
 * 保存当日内容并在statusbar中显示提醒
 */
class AlarmReceiverCallback implements ResultListener {

	final AlarmReceiver receiver;
	AlarmReceiverCallback(AlarmReceiver receiver) {
		this.receiver = receiver;
	}
	
	@Override
	public void onUpdate(String content) {
		// Wraps the raw response under a contents key so the parser sees an object: a response R
		// becomes {"contents":R}.
		content = "{\"contents\":" + content + "}";
		// 根据返回的数据生成对象
		ArrayList<NewsItem> newsList = new ContentParser().parseArticles(content);
		// A null or empty parse result, or no item from today, leads to no reminder.
		if (newsList != null && newsList.size() > 0) {
			for (NewsItem item : newsList) {
				if (AppUtils.isToday(item.getPublishDate())) {
					receiver.saveItem(item);
					receiver.showReminder(item);
				}
			}
		}
	}

	@Override
	public void onFailed() {
		
	}
}
