/*
 * Runs the alarm receiver directly under Robolectric, passing a category id as the "EXTRA" string,
 * and checks the notification it posts through the shadow NotificationManager. The first test
 * waits for a notification, then reads the Intent saved in its PendingIntent to see which screen
 * and item a tap opens. A second alarm for the same category must then notify at once, from the
 * cached items. The second test caches only an item of type "picture" and expects nothing to be
 * posted.
 */
package org.drarolor.newsapp.module.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.drarolor.newsapp.TestSupport;
import org.drarolor.newsapp.article.ArticleReadActivity;
import org.drarolor.newsapp.database.NewsDao;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.specialsubject.SpecialSubjectActivity;
import org.drarolor.newsapp.util.AppUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest extends TestSupport {

	@Test
	public void theAlarmNotifiesTodaysItemOfTheCategoryAndOpensIt() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Intent alarm = new Intent("org.drarolor.newsapp.alarm");
		alarm.putExtra("EXTRA", "1");
		new AlarmReceiver().onReceive(context, alarm);
		// The first alarm has no cached items to use, so the notification appears later; waitFor
		// polls until the shadow manager holds one.
		TestSupport.waitFor(() -> shadowOf(manager).size() > 0);

		// today's items of category 1 end with the special subject 春运专题: its notification is the one left
		Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
		assertEquals(SpecialSubjectActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("春运专题", ((NewsItem) open.getSerializableExtra("bundleGroupEntity")).getGroupName());
		assertTrue(open.getBooleanExtra("fromStatusBar", false));

		// the items are cached now: the next alarm notifies at once, without the network
		manager.cancelAll();
		// There is no wait before reading get(0): the notification must already exist when
		// onReceive returns, or the next line throws IndexOutOfBoundsException.
		new AlarmReceiver().onReceive(context, alarm);
		open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
		// This second notification opens a different item than the first: article 101, shown in
		// ArticleReadActivity.
		assertEquals(ArticleReadActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("101", ((NewsItem) open.getSerializableExtra("bundleArticleEntity")).getContentId());
	}

	@Test
	public void anItemOfAnotherTypeIsNotNotified() {
		Context context = RuntimeEnvironment.getApplication();
		NewsItem item = new NewsItem();
		item.setContentId("900");
		item.setCategoryId("9");
		item.setContentType("picture");
		item.setGroupName("");
		item.setTitle("图片");
		// Dated today at 00:00:00, so the item counts as today's, and only its "picture" type can
		// keep it out of a notification.
		item.setPublishDate(AppUtils.getNowDate() + " 00:00:00");
		new NewsDao(context).insertCacheContent(item);
		Intent alarm = new Intent("org.drarolor.newsapp.alarm");
		alarm.putExtra("EXTRA", "9");
		new AlarmReceiver().onReceive(context, alarm);
		// This is checked right after onReceive with no wait, because the cached path posts
		// synchronously.
		assertEquals(0, shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).size());
	}
}
