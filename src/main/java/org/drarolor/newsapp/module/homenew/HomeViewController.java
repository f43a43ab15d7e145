/*
 * Drives the home pager. createController builds the menu controller, a HomeNewsLoader and a
 * PublishedNewsLoader, both reporting back here as MenuDataListener, then sets the pager up from
 * the cached recommended list. With a cached list it builds the adapter at once and, when online,
 * asks the loader for the first article's date; with an empty cache it loads today's news when
 * online or shows the no-network layout. getItem wraps each HomeArticleList entry in an
 * ArticleItemView whose swipes go to the menu controller, and load results come back through
 * setItems or onLoadFailed.
 */
package org.drarolor.newsapp.module.homenew;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppConstants;
import org.drarolor.newsapp.util.AppUtils;
import org.drarolor.newsapp.widget.CustomerDialog;

public class HomeViewController implements WheelItemProvider, MenuDataListener {
    int currentPage = 0;
    HomePagerAdapter pagerAdapter;
    PublishedNewsLoader pagerHelper;
    ViewPager pager;
    private LinearLayout contentLayout;
    private RelativeLayout noNetLayout;
    Activity activity;
    HomeMenuController menuController;
    private TouchInterceptor pageListener;
    private HomeNewsLoader newsLoader;
    HomeArticleList listProvider;
    private ImageView backButton;
    private ProgressDialog progressDialog;
    private int noticeCount = 0;
    int retryCount = 0;
    ItemSelectListener listener;
    private ViewPager.OnPageChangeListener pageChangeListener = new PagerChangeListener(this);

    /**
     * Receives message 0 after a user-started reload succeeds or fails.
     */
    private Handler handler = new ReloadHandler(this);

    /**
     * Only finds views and wires the back button; createController must run before refresh or
     * getItem, which need listProvider and the pager listener.
     */
    public HomeViewController(Activity activity, int noticeCount) {
        this.activity = activity;
        this.noticeCount = noticeCount;
        pager = (ViewPager) activity.findViewById(R.id.home_viewpager);
        contentLayout = (LinearLayout) activity
                .findViewById(R.id.home_main_content_layout);
        noNetLayout = (RelativeLayout) activity
                .findViewById(R.id.home_first_load_no_net_layout);
        backButton = (ImageView) activity
                .findViewById(R.id.home_title_quick_back_imageview);
        backButton.setOnClickListener(new BackButtonListener(this));
    }

    /**
     * The menu controller is set as pageListener before any page view exists, since getItem passes
     * it to each ArticleItemView. newsLoader must exist before setupPager, which may call
     * loadToday or loadDate on it.
     */
    public HomeMenuController createController() {
        menuController = new HomeMenuController(activity);
        setPageListener(menuController);
        menuController.initMenu(noticeCount);
        newsLoader = new HomeNewsLoader(activity);
        newsLoader.setListener(this);
        setupPager();
        pagerHelper = new PublishedNewsLoader(activity);
        pagerHelper.setListener(this);

        return menuController;

    }

    private void setupPager() {
        pager.setOnPageChangeListener(pageChangeListener);
        listProvider = new HomeArticleList(activity);

        if (listProvider.isEmpty()) {
            if (AppUtils.isNetworkConnected(activity)) {
                newsLoader.loadToday();
            } else {
                showNoNet();
            }
        } else {
            setupAdapter();
            if (AppUtils.isNetworkConnected(activity)) {
                // Takes the first ten characters of the first article's publish date; a shorter
                // string would throw.
                newsLoader.loadDate(listProvider.getArticle(0).getPublishDate()
                        .substring(0, 10));
            }
        }

    }

    /**
     * Each call builds a new adapter, on first setup and on every refresh.
     */
    private void setupAdapter() {
        showContent();
        pagerAdapter = new HomePagerAdapter(activity, this);
        pager.setAdapter(pagerAdapter);
        // the pager reports no scroll when it lays out its first page: report it to the header here
        pageChangeListener.onPageScrolled(pager.getCurrentItem(), 0, 0);
        updateBackButton(pager.getCurrentItem());
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    final void updateBackButton(int position) {
        // Positions 0 and 1 hide the back button; from position 2 on it shows, and its text label
        // takes the same visibility.
        if (position == 0 || position == 1) {
            backButton.setVisibility(View.GONE);
        } else {
            backButton.setVisibility(View.VISIBLE);
        }
        activity.findViewById(R.id.home_title_quick_back_tv).setVisibility(backButton.getVisibility());
    }

    @Override
    public ArticleItemView getItem(int position) {
        // Past the end of the list the article is null, so no view is returned.
        NewsItem article = listProvider.getArticle(position);
        ArticleItemView view = null;
        if (article != null) {
            view = new ArticleItemView(activity, article);
            view.setSwipeListener(pageListener);
        }
        return view;
    }

    private void setPageListener(TouchInterceptor listener) {
        this.pageListener = listener;
    }

    @Override
    public void onLoadStarted() {
        showLoading();

    }

    @Override
    public void setItems(ArrayList<NewsItem> items,
                         boolean isReloadByUser) {
        // User reloads send message 0 and rebuild pages only for a non-empty result; other loads
        // just re-read the list without a new adapter. An empty result changes nothing, and items
        // must be non-null.
        if (isReloadByUser) {
            handler.sendEmptyMessage(0);
            if (items.size() > 0) {
                refresh();
            }
        } else {
            if (items.size() > 0) {
                listProvider.reload();
            }
        }

    }

    @Override
    public void onLoadFailed(boolean isReloadByUser) {
        // The toast always shows; message 0 is sent only for a user reload.
        AppUtils.showToast(activity,
                activity.getString(R.string.net_fetch_data_failed), true);
        if (isReloadByUser) {
            handler.sendEmptyMessage(0);
        }
    }


    /**
     * Re-reads the recommended list and rebuilds the adapter, which also shows the content layout
     * again.
     */
    public void refresh() {
        listProvider.reload();
        setupAdapter();
    }

    private void showNoNet() {
        contentLayout.setVisibility(View.GONE);
        noNetLayout.setVisibility(View.VISIBLE);
        // A tap on the no-network layout goes to RetryClickListener.
        noNetLayout.setOnClickListener(new RetryClickListener(this));
    }

    final void showNetworkErrorDialog() {
        CustomerDialog dialog = new CustomerDialog(activity);
        dialog.showAtTop();
        dialog.setTitle(R.string.system_announce, Gravity.CENTER);
        dialog.setContent("请检查您的网络连接！", Gravity.LEFT);
        dialog.setOkButton(R.string.OK, null);
    }

    final void showLoadError() {
        AppUtils.showToast(activity, "获取内容失败，请检查网络连接!", true);
    }

    private void showContent() {
        contentLayout.setVisibility(View.VISIBLE);
        noNetLayout.setVisibility(View.GONE);
        // The key defaults to true, so the introduction layout shows until false has been stored.
        boolean isFirstLoaded = AppConfig.preferences.getBoolean(
                "isApplicationFirstLoadSuccess", true);
        if (isFirstLoaded) {
            activity.findViewById(R.id.home_introduce_layout).setVisibility(
                    View.VISIBLE);
        } else {
            activity.findViewById(R.id.home_introduce_layout).setVisibility(
                    View.GONE);
        }
    }


    public void goToFirstPage() {
        pager.setCurrentItem(0);
    }

    private void showLoading() {
        // Created once and reused; not shown again while visible or while the activity is
        // finishing.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(true);
        }
        if (!progressDialog.isShowing() && !activity.isFinishing()) {
            progressDialog.show();
        }
    }

    final void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    void logEvent(String event) {
        // Events are passed on only when shareLogEnabled is set.
        if (AppConstants.shareLogEnabled) {
            com.umeng.a.f.b(activity, event);
        }
    }
}
