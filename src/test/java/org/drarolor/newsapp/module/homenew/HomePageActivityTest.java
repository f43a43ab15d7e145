/*
 * Exercises HomePageActivity, a pager of news pages with a date header and a bottom menu, against
 * the notices, categories and day contents that the test setup serves. Most cases start the
 * activity and wait until its controller and pager adapter exist, because both appear only after
 * the first fetch answers. They then drive the pager, the menu, page clicks and activity results,
 * and read started intents, notifications, toasts and NewsDao. AppConfig holds static state shared
 * between screens, such as the category map, contentsUrl and loadedDates; one case swaps
 * contentsUrl and puts it back.
 */
package org.drarolor.newsapp.module.homenew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.TestSupport;
import org.drarolor.newsapp.article.ArticleReadActivity;
import org.drarolor.newsapp.audio.AudioManagerActivity;
import org.drarolor.newsapp.database.NewsDao;
import org.drarolor.newsapp.model.Article;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.module.menulist.MenuListActivity;
import org.drarolor.newsapp.module.search.SearchActivity;
import org.drarolor.newsapp.module.setting.MessageNoticeActivity;
import org.drarolor.newsapp.module.setting.SettingActivity;
import org.drarolor.newsapp.specialsubject.SpecialSubjectActivity;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppUtils;
import org.drarolor.newsapp.video.VideoManagerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest extends TestSupport {

	/**
	 * Returns only once the first fetch has built the controller and its pager adapter, so callers
	 * can read pages without racing the background work.
	 */
	private static HomePageActivity startLoaded() throws Exception {
		HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		TestSupport.waitFor(() -> activity.controller != null && activity.controller.pagerAdapter != null);
		return activity;
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks the view and pops the intent it started. Each call consumes one started activity, so
	 * the next call sees the following one.
	 */
	private static String opened(Activity activity, View page) {
		page.performClick();
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void startShowsTodayStoresNoticesAndNotifiesOfNewOnes() throws Exception {
		HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		Calendar today = Calendar.getInstance();
		assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(activity, R.id.home_title_day_tv));
		// Calendar.MONTH counts from zero, so March (2) must read 3月.
		assertEquals((today.get(Calendar.MONTH) + 1) + "月", text(activity, R.id.home_title_month_tv));

		TestSupport.waitFor(() -> activity.controller != null);
		// 201 and 202 are unexpired, 203 expired yesterday
		assertEquals(2, new NewsDao(activity).getUnexpiredNotices().size());
		NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
		// The first posted notification is checked: its ticker carries a notice title, and its
		// content intent opens MessageNoticeActivity.
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("好消息读者见面会", notification.tickerText.toString());
		assertEquals(MessageNoticeActivity.class.getName(),
				shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void pagerShowsSelectedCategoriesHeaderFollowsAndPagingBackLoadsEarlierDays() throws Exception {
		// the cache holds today's first item only, as after a run earlier today
		AppUtils.initPreferences(RuntimeEnvironment.getApplication());
		// Two categories, ids 1 and 2, both with check status 1, are stored in preferences and
		// synced into the database before the start, so the pager draws on those two only.
		ArrayList<Article> categories = new ArrayList<>();
		for (String[] c : new String[][] { { "1", "要闻", "00:00" }, { "2", "文化", "00:00" } }) {
			Article category = new Article();
			category.setId(c[0]);
			category.setName(c[1]);
			category.setDefaultTime(c[2]);
			category.setCheckStatus("1");
			categories.add(category);
		}
		AppUtils.setCategories(categories);
		NewsDao dao = new NewsDao(RuntimeEnvironment.getApplication());
		dao.syncCategories();
		NewsItem cached = new NewsItem();
		cached.setContentId("101");
		cached.setCategoryId("1");
		cached.setContentType("article");
		cached.setGroupName("");
		cached.setTitle("春风吹绿江南岸");
		cached.setBriefIntro("");
		// Dated today at midnight so the cached item counts as today's; the start then has to add
		// the rest of today's items to it.
		cached.setPublishDate(AppUtils.getNowDate() + " 00:00:00");
		dao.insertCacheContent(cached);

		HomePageActivity activity = startLoaded();
		ViewPager pager = (ViewPager) activity.findViewById(R.id.home_viewpager);
		HomeArticleList list = activity.controller.listProvider;
		// Index 1 existing means more than the single cached item has been loaded.
		TestSupport.waitFor(() -> list.getArticle(1) != null);
		// the header shows the first page before any drag
		assertEquals(AppConfig.categories.get(list.getArticle(0).getCategoryId()).getName(), text(activity, R.id.home_bottom_title_tv));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.home_title_today_yesterday_tv).getVisibility());
		// today's items of the selected categories 1 and 2; 114 (category 3) stays out
		for (int i = 0; list.getArticle(i) != null; i++) {
			assertTrue(AppUtils.isToday(list.getArticle(i).getPublishDate()));
			assertTrue(!list.getArticle(i).getContentId().equals("114"));
		}
		boolean shown = false;
		// ViewPager keeps several pages as children, so the title is looked for in any of them
		// rather than at one position.
		for (int i = 0; i < pager.getChildCount(); i++) {
			shown |= list.getArticle(0).getTitle().equals(text(pager.getChildAt(i), R.id.viewpager_title_tv));
		}
		assertTrue(shown);

		// Dragging left by the full width turns to the next page. The wait then holds until at
		// least six items exist and the sixth is from an earlier day, which shows that paging
		// loaded earlier days.
		pager.beginFakeDrag(); // a swipe to the next, earlier page
		pager.fakeDragBy(-pager.getWidth());
		pager.endFakeDrag();
		TestSupport.waitFor(() -> list.getArticle(5) != null && !AppUtils.isToday(list.getArticle(5).getPublishDate()));
		NewsItem second = list.getArticle(1);
		// The header now names the category of the second item. The day label still shows the
		// today text, because that item is from today.
		assertEquals(AppConfig.categories.get(second.getCategoryId()).getName(), text(activity, R.id.home_bottom_title_tv));
		assertEquals("今天", text(activity, R.id.home_title_today_yesterday_tv));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.home_title_today_yesterday_tv).getVisibility());
		// yesterday's 107 came by paging back
		assertTrue(dao.getCacheContentById("107") != null);
	}

	/**
	 * Same lookup as the Activity overload, but for a page view inside the pager.
	 */
	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void offlineWithNothingCachedShowsTheNoNetworkView() {
		setNetwork(null);
		HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		// Offline with an empty cache, the no-network layout replaces the main content entirely.
		assertEquals(View.VISIBLE, activity.findViewById(R.id.home_first_load_no_net_layout).getVisibility());
		assertEquals(View.GONE, activity.findViewById(R.id.home_main_content_layout).getVisibility());
	}

	@Test
	public void menuOpensClosesCountsNewNoticesAndOpensItsScreens() throws Exception {
		HomePageActivity activity = startLoaded();
		HomeMenuController menu = activity.menuController;
		// The bottom menu slides by its measured height. When it is open, scrollOffset reaches
		// minus that height; when it is closed, scrollOffset is back at 0.
		int height = activity.findViewById(R.id.home_bottom_menu_layout).getMeasuredHeight();
		assertTrue(height > 0);
		View intro = activity.findViewById(R.id.home_introduce_layout);
		assertEquals(View.VISIBLE, intro.getVisibility());

		intro.performClick(); // the first-run overlay opens the menu and goes
		// Waits for the slide to end with the menu fully raised; the MENU key then closes it
		// again.
		TestSupport.waitFor(() -> menu.scrollOffset == -height);
		assertEquals(View.GONE, intro.getVisibility());
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		TestSupport.waitFor(() -> menu.scrollOffset == 0 && !menu.isMenuOpen());

		// The badge counts the two unexpired notices, and the settings intent carries the same
		// count under intentNoticeCount.
		assertEquals("2", text(activity, R.id.bottom_bar_notice_tv));
		assertEquals(MenuListActivity.class.getName(), opened(activity, activity.findViewById(R.id.bottom_bar_item_list_layout)));
		assertEquals(SearchActivity.class.getName(), opened(activity, activity.findViewById(R.id.bottom_bar_search_layout)));
		activity.findViewById(R.id.bottom_bar_setting_layout).performClick();
		Intent setting = shadowOf(activity).getNextStartedActivity();
		assertEquals(SettingActivity.class.getName(), setting.getComponent().getClassName());
		assertEquals(2, setting.getIntExtra("intentNoticeCount", 0));

		PagerAdapter before = activity.controller.pager.getAdapter();
		// A RESULT_OK from the settings screen rebuilds the pager, so the adapter must be a new
		// object.
		shadowOf(activity).receiveResult(setting, Activity.RESULT_OK, null);
		assertNotSame(before, activity.controller.pager.getAdapter());
	}

	@Test
	public void menuKeyAndAReturnFromTheMenusWaitForTheFirstFetch() throws Exception {
		// Background tasks are queued instead of run, so the controller is still unbuilt when MENU
		// and a result arrive.
		PausedExecutorService requests = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(requests);
		HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
		// the notices have not answered yet: MENU, and the screen coming back from the category menu
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		// 190 is the result code MenuListActivity sets on save. Here it arrives before any fetch
		// has answered.
		activity.onActivityResult(190, Activity.RESULT_OK, null);
		// runAll() runs every queued task and returns a count of at least zero. The first clause
		// therefore only makes each poll drain the queue, until the controller and adapter exist.
		TestSupport.waitFor(() -> requests.runAll() >= 0 && activity.controller != null && activity.controller.pagerAdapter != null);
	}

	@Test
	public void aPreviousDayWhoseRequestFailedIsAskedAgain() throws Exception {
		HomePageActivity activity = startLoaded();
		activity.onActivityResult(190, Activity.RESULT_OK, null); // back from the category menu: the days are asked anew
		NewsItem first = activity.controller.listProvider.getArticle(0);
		// The day before the first item's date; for example, a first item on day 10 gives day 9.
		// The second attempt has to load that day.
		String yesterday = AppUtils.addDaysToDate(first.getPublishDate(), -1);
		String contentsUrl = AppConfig.contentsUrl;
		// The toast count is taken before the failing calls, so only the new toasts are counted.
		int toasts = ShadowToast.shownToastCount();
		AppConfig.contentsUrl = "http://127.0.0.1:1/getContents?"; // nothing answers there
		try {
			activity.controller.pagerHelper.loadPreviousDays(first);
			// One failure toast is expected for each day in daysToKeep, since every one of those
			// requests goes to the dead address.
			TestSupport.waitFor(() -> ShadowToast.shownToastCount() == toasts + AppConfig.daysToKeep);
		} finally {
			// contentsUrl is static, so it is restored even when the wait fails; otherwise later
			// tests would fetch from the dead address.
			AppConfig.contentsUrl = contentsUrl;
		}
		// Asked again with the real address, the day that failed is fetched this time and lands in
		// loadedDates.
		activity.controller.pagerHelper.loadPreviousDays(first);
		TestSupport.waitFor(() -> AppConfig.loadedDates.contains(yesterday));
	}

	@Test
	public void tappingAPageOpensItByTypeAndPlayAsksOnMobileData() throws Exception {
		HomePageActivity activity = startLoaded();
		HomeViewController pages = activity.controller;
		// Pairs of a content id and the screen a click on that page must open, read two entries at
		// a time.
		String[] expected = { "101", ArticleReadActivity.class.getName(), "102", AudioManagerActivity.class.getName(),
				"103", VideoManagerActivity.class.getName(), "104", SpecialSubjectActivity.class.getName() };
		ArticleItemView audio = null;
		for (int i = 0; pages.listProvider.getArticle(i) != null; i++) {
			ArticleItemView page = pages.getItem(i);
			for (int k = 0; k < expected.length; k += 2) {
				if (page.article.getContentId().equals(expected[k])) {
					assertEquals(expected[k + 1], opened(activity, page.getView()));
					// Remembers the page of audio item 102 for the play-button checks below.
					audio = expected[k].equals("102") ? page : audio;
				}
			}
		}

		// the play button on mobile data asks first, then plays at once
		setNetwork(connected(ConnectivityManager.TYPE_MOBILE));
		audio.getView().findViewById(R.id.viewpager_audio_video_icon).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.customer_button_ok).performClick();
		// The start may follow the dialog asynchronously, so it is awaited with a peek that leaves
		// the intent for the next line.
		TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent play = shadowOf(activity).getNextStartedActivity();
		assertEquals(AudioManagerActivity.class.getName(), play.getComponent().getClassName());
		assertTrue(play.getBooleanExtra("playInstantly", false));

		// once downloaded, the play button plays the file at once
		File file = new File(AppConfig.getDownloadMusicDir(activity) + audio.article.getContentId() + ".mp3");
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), new byte[1000]);
		audio.getView().findViewById(R.id.viewpager_audio_video_icon).performClick();
		assertTrue(shadowOf(activity).getNextStartedActivity().getBooleanExtra("playInstantly", false));

		// a page of a type that no screen shows opens nothing
		NewsItem other = pages.listProvider.getArticle(0);
		// A picture with an empty group name matches none of the types above, so a fresh page
		// built for it starts nothing.
		other.setContentType("picture");
		other.setGroupName("");
		new ArticleItemView(activity, other).getView().performClick();
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
	}
}
