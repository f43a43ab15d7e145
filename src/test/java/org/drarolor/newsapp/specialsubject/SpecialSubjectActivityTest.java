/*
 * Caches a group of contents and opens SpecialSubjectActivity with one of them. It checks the
 * title, the rows and the screens a tap starts. The item helper derives a publish date from the
 * group order, and open passes the group item as "bundleGroupEntity". Rows are built from the
 * adapter and clicked, and each started Intent is read back from the shadow activity. The share
 * test needs no cache and checks only the link built from the passed item.
 */
package org.drarolor.newsapp.specialsubject;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.TestSupport;
import org.drarolor.newsapp.article.ArticleReadActivity;
import org.drarolor.newsapp.audio.AudioManagerActivity;
import org.drarolor.newsapp.database.NewsDao;
import org.drarolor.newsapp.model.NewsItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SpecialSubjectActivityTest extends TestSupport {

	private static NewsItem item(String id, String type, String title, String group, String order) {
		NewsItem item = new NewsItem();
		item.setContentId(id);
		item.setContentType(type);
		item.setTitle(title);
		item.setGroupName(group);
		item.setGroupOrder(order);
		// Orders "1" to "3" give the dates 2020-01-01 to 2020-01-03. This concatenation only works
		// for a single-digit order.
		item.setPublishDate("2020-01-0" + order);
		item.setBriefIntro("春运专题：回家的路。");
		return item;
	}

	private static SpecialSubjectActivity open(NewsItem group) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialSubjectActivity.class);
		intent.putExtra("bundleGroupEntity", group);
		return Robolectric.buildActivity(SpecialSubjectActivity.class, intent).setup().get();
	}

	@Test
	public void listsTheGroupsCachedItemsAndOpensEach() {
		ArrayList<NewsItem> cached = new ArrayList<>();
		cached.add(item("105", "article", "火车站里的年味", "春运专题", "2"));
		cached.add(item("104", "article", "过年回家", "春运专题", "1"));
		cached.add(item("106", "audio", "归途电台", "春运专题", "3"));
		cached.add(item("101", "article", "春风吹绿江南岸", "", "1"));
		// Content 101 has an empty group name, so it must not appear among the group's three rows.
		new NewsDao(RuntimeEnvironment.getApplication()).insertCacheContent(cached);

		// cached.get(1) is 104, which has group order 1. Its own title follows the 【专题】 prefix.
		SpecialSubjectActivity activity = open(cached.get(1));
		assertEquals("【专题】过年回家", ((TextView) activity.findViewById(R.id.zhuanti_title_textview)).getText().toString());
		ListView list = (ListView) activity.findViewById(R.id.zhuanti_listview);
		assertEquals(3, list.getAdapter().getCount());
		// The test expects rows in group order rather than insertion order, so row 0 is 104 (order
		// 1) even though 105 was inserted first.
		list.getAdapter().getView(0, null, list).performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals(ArticleReadActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("104", ((NewsItem) opened.getSerializableExtra("bundleArticleEntity")).getContentId());
		list.getAdapter().getView(2, null, list).performClick();
		// Row 2 is 106, whose type is "audio", so it opens the audio screen rather than the
		// article reader.
		assertEquals(AudioManagerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void sharesTheSubjectsLink() {
		SpecialSubjectActivity activity = open(item("104", "article", "过年回家", "春运专题", "1"));
		activity.findViewById(R.id.zhuanti_icon_share).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		// newsapp.baseUrl is the system property that NewsSiteServer.start() sets, so the expected
		// link uses the same host as the app.
		assertEquals("《过年回家》 " + System.getProperty("newsapp.baseUrl") + "node.php?nid=104",
				send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
