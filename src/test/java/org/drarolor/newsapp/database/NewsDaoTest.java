package org.drarolor.newsapp.database;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.drarolor.newsapp.TestSupport;
import org.drarolor.newsapp.model.Article;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.model.Session;
import org.drarolor.newsapp.util.AppUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewsDaoTest extends TestSupport {

	private NewsDao dao;

	@Before
	public void open() {
		dao = new NewsDao(RuntimeEnvironment.getApplication());
	}

	private static Article category(String id, String selected) {
		Article category = new Article();
		category.setId(id);
		category.setName("分类" + id);
		category.setDefaultTime("00:00");
		// Check status "1" selects the category; "0" leaves it out of recommendations.
		category.setCheckStatus(selected);
		return category;
	}

	private static NewsItem item(String id, String categoryId, int day, String group, String order) {
		NewsItem item = new NewsItem();
		item.setContentId(id);
		item.setCategoryId(categoryId);
		item.setContentType("article");
		// Publish dates are relative to today (-1 yesterday, 1 tomorrow), so the test does not
		// age.
		item.setPublishDate(AppUtils.addDaysToDate(AppUtils.getNowDate(), day) + " 00:00:00");
		item.setGroupName(group);
		item.setGroupOrder(order);
		return item;
	}

	private static Session notice(String id, String expiration) {
		Session notice = new Session();
		notice.setId(id);
		notice.setTitle("通知" + id);
		notice.setUpdateTime("1700000000");
		notice.setPublishDate("2020-01-01 01:00:00");
		notice.setExpirationDate(expiration);
		notice.setLookedStatus("0");
		notice.setReplyStatus("0");
		return notice;
	}

	@Test
	public void recommendedAreThePublishedItemsOfSelectedCategoriesAndEachGroupsFirst() {
		AppUtils.setCategories(new ArrayList<>(Arrays.asList(category("1", "1"), category("2", "0"))));
		// Copies the stored categories into the database, so the selection filter applies to the
		// query.
		dao.syncCategories();
		dao.insertCacheContent(new ArrayList<>(Arrays.asList(item("1", "1", 0, "", ""), item("2", "1", 1, "", ""),
				item("3", "2", 0, "", ""), item("4", "1", -1, "专题", "1"), item("5", "1", -1, "专题", "2"))));

		ArrayList<String> ids = new ArrayList<>();
		for (NewsItem shown : dao.getRecommendedContents()) {
			ids.add(shown.getContentId());
		}
		// 2 is published tomorrow, 3 is of an unselected category, 5 is not its group's first
		assertEquals(Arrays.asList("1", "4"), ids);
	}

	@Test
	public void onlyUnexpiredNoticesAreNewAndListed() {
		ArrayList<Session> fetched = new ArrayList<>(Arrays.asList(notice("1", "2099-01-01 23:59:59"),
				notice("2", "2000-01-01 23:59:59")));
		// Counts only new, unexpired notices: the first save stores one, and repeating it finds
		// nothing new.
		assertEquals(1, dao.saveNotices(fetched));
		assertEquals(0, dao.saveNotices(fetched));

		// insertNotice stores even an expired notice, but listing and the unread count still skip
		// it.
		dao.insertNotice(notice("3", "2000-01-01 23:59:59"));
		assertEquals(1, dao.getUnexpiredNotices().size());
		assertEquals("1", dao.getUnexpiredNotices().get(0).getId());
		// Looked status "0" counts as unread.
		assertEquals(1, dao.countUnreadNotices());
	}
}
