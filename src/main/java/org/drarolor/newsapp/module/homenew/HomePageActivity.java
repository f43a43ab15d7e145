/*
 * Runs the home screen. onCreate opens the news database, sets the layout and finds the header
 * views; loadNotices then indexes unexpired notices, fills the header date, installs cached
 * categories and calls fetchNotices. When online, fetchNotices requests notices changed since the
 * last stored update, with NoticesCallback as the listener; offline it creates the home controller
 * at once. The controller reports selected articles through onItemSelected, which rewrites the
 * header's category, time and date labels, and the menu key toggles the controller's menu.
 */
package org.drarolor.newsapp.module.homenew;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.feedback.FeedbackActivity;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.model.Session;
import org.drarolor.newsapp.data.RequestTask;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.database.NewsDao;
import org.drarolor.newsapp.module.setting.MessageNoticeActivity;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppConstants;
import org.drarolor.newsapp.util.AppUtils;

public class HomePageActivity extends FeedbackActivity implements
        ItemSelectListener {
    HomeViewController controller;
    HomeMenuController menuController;
    private ArrayList<Session> storedNotices;
    /**
     * Filled in loadNotices from storedNotices; a duplicate id appears twice in the list, but only
     * its last notice stays in the map.
     */
    ArrayList<String> storedNoticeIds;
    HashMap<String, Session> storedNoticesById;
    NewsDao database;
    private TextView publishTimeView, todayYesterdayView;
    private TextView monthView, dayView, weekView;
    private TextView bottomTitleView;
    private LinearLayout weekMonthLayout;
    int titleTapCount = 0;
    ArrayList<Session> notices = new ArrayList<Session>();

    public HomePageActivity() {
        storedNotices = new ArrayList<Session>();
    }

    Handler handler = new NoticeCheckHandler(this);

    /**
     * Posts a status-bar notification using the notice title as ticker and heading and its content
     * as text; tapping it opens MessageNoticeActivity. FLAG_AUTO_CANCEL removes it when tapped,
     * and since every post uses R.string.app_name as its id, a new notice replaces the previous
     * one. A long toast follows.
     */
    void showNotification(Session notice) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = new Notification(R.drawable.logo_ps, notice.getTitle(),
                System.currentTimeMillis());
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        Intent intent = new Intent(this, MessageNoticeActivity.class);
        // NEW_TASK lets the activity start from the pending intent outside this task; CLEAR_TOP
        // brings an existing instance forward, clearing activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, R.string.app_name,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification.setLatestEventInfo(this, notice.getTitle(), notice.getContent(), pendingIntent);
        notification.defaults = Notification.DEFAULT_SOUND;
        manager.notify(R.string.app_name, notification);
        Toast.makeText(this, "您有通知的消息，请查看通知栏或是设置，谢谢！",
                Toast.LENGTH_LONG).show();
    }

    /**
     * The notice count passed is zero. menuController stays null until this runs, which onKeyDown
     * checks before using it.
     */
    final void initHomeController() {
        controller = new HomeViewController(this, 0);
        menuController = controller.createController();
        controller.setListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        database = new NewsDao(this);
        com.umeng.update.c.c(this);
        setContentView(R.layout.activity_home);
        initViews();
        // Must follow initViews, since updateDate writes into the header views it finds.
        loadNotices();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For request code 190, with any result code: before the controller exists, notices are
        // fetched again, which builds the controller when offline; otherwise the loaded dates are
        // cleared and the controller rebuilds its pages from the cache.
        if (requestCode == 190) {
            if (controller == null) {
                fetchNotices();
            } else {
                AppConfig.loadedDates.clear();
                controller.refresh();
            }
        }
    }

    private void initViews() {
        monthView = (TextView) findViewById(R.id.home_title_month_tv);
        dayView = (TextView) findViewById(R.id.home_title_day_tv);
        weekView = (TextView) findViewById(R.id.home_title_week_tv);
        publishTimeView = (TextView) findViewById(R.id.home_bottom_publish_time_tv);
        bottomTitleView = (TextView) findViewById(R.id.home_bottom_title_tv);
        todayYesterdayView = (TextView) findViewById(R.id.home_title_today_yesterday_tv);
        weekMonthLayout = (LinearLayout) findViewById(R.id.week_month_layout);
        bottomTitleView.setOnClickListener(new LogExportClickListener(this));
    }

    private void loadNotices() {
        storedNotices = database.getUnexpiredNotices();
        storedNoticeIds = new ArrayList<String>();
        storedNoticesById = new HashMap<String, Session>();
        Iterator<Session> iterator = storedNotices.iterator();
        while (iterator.hasNext()) {
            Session notice = iterator.next();
            storedNoticeIds.add(notice.getId());
            storedNoticesById.put(notice.getId(), notice);
        }
        // Header date first, then the categories that showSelectedArticle reads, then the notice
        // request.
        updateDate();
        loadCachedCategories();
        fetchNotices();
    }

    private void fetchNotices() {
        if (AppUtils.isNetworkConnected(this)) {
            RequestTask task = null;
            String nowDate = AppUtils.getNowDate();
            String since = AppUtils.getNowTime();
            String lastUpdate = new NewsDao(this).getLatestNoticeUpdateTime();
            // With a stored update time, since is that timestamp shifted and formatted; with none,
            // since is empty and the request carries an empty value.
            if (lastUpdate != null && lastUpdate.trim().length() > 0) {
                since = AppUtils.formatTimestampShifted(Long
                        .parseLong(lastUpdate));
            } else {
                since = "";
            }
            try {
                // Both values are URL-encoded as UTF-8 and substituted into noticesUrl in order,
                // since first and the current date second.
                task = new RequestTask(this, String.format(
                        Locale.getDefault(), AppConfig.noticesUrl, URLEncoder.encode(since, "UTF-8"), URLEncoder.encode(nowDate, "UTF-8")), noticesCallback);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            task.execute();
        } else {
            // Offline, the controller is built straight from cached data.
            initHomeController();
        }
    }

    private ResultListener noticesCallback = new NoticesCallback(this);

    private void updateDate() {
        Calendar calendar = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 to 6 for
        // toChineseDigit; MONTH is zero-based, so adding 1 gives 3 for March.
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        weekView.setText(getString(R.string.week_string)
                + AppUtils.toChineseDigit(dayOfWeek));
        monthView.setText(calendar.get(Calendar.MONTH) + 1
                + getString(R.string.month_string));
        dayView.setText(calendar.get(Calendar.DAY_OF_MONTH) + "");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key toggles the menu and consumes the event; before the controller exists it
        // goes to default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU && menuController != null) {
            if (menuController.isMenuOpen()) {
                menuController.closeMenu();
            } else {
                menuController.openMenu();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Writes the log buffer to LogCat.log under the files path by deleting any old file, creating
     * an empty one and running "logcat -d -f", which dumps and exits. exec is not waited on, so
     * the file may still be filling after this returns.
     */
    final void dumpLogcat() {
        try {
            // The files path is joined to the name directly, so it must end with a separator.
            File logFile = new File(AppUtils.getFilesPath(this) + "LogCat.log");
            if (logFile.exists()) {
                logFile.delete();
            }
            logFile.createNewFile();
            String command = "logcat -d -f " + logFile.getAbsolutePath();
            Runtime.getRuntime().exec(command);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemSelected(NewsItem article) {
        showSelectedArticle(article);
    }

    /**
     * For a non-null article, the category name and default time come from AppConfig.categories
     * keyed by the article's category id, and that lookup must find an entry.
     */
    private void showSelectedArticle(NewsItem article) {
        if (article != null) {
            if (AppConfig.categories != null) {
                bottomTitleView.setText(AppConfig.categories.get(
                        article.getCategoryId()).getName());
                publishTimeView.setText(AppConfig.categories.get(
                        article.getCategoryId()).getDefaultTime());
            }
            String publishedTime = article.getPublishDate();
            if (publishedTime.contains("-")) {
                // parts[1] is the month and the first two characters of parts[2] are the day; "03"
                // becomes 3 via parseInt, and "07 08:30:00" gives day 7.
                String[] parts = publishedTime.split("-");
                monthView.setText(Integer.parseInt(parts[1])
                        + getString(R.string.month_string));
                dayView.setText(Integer.parseInt(parts[2].substring(0, 2)) + "");
                Date date = null;
                // The inner catch takes java.text.ParseException from the formatter and the outer
                // one android.net.ParseException; if parsing fails, date stays null.
                try {
                    try {
                        date = AppConstants.DATE_TIME_SECOND_FORMAT
                                .parse(publishedTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } catch (android.net.ParseException e) {
                    e.printStackTrace();
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                weekView.setText(getString(R.string.week_string)
                        + AppUtils.toChineseDigit(dayOfWeek));
                showDateLabels();
            }
            // Today or yesterday swaps the date labels for a single word label; any other day
            // keeps the week, month and day labels.
            if (AppUtils.isToday(publishedTime)) {
                todayYesterdayView.setText(getString(R.string.today_string));
                showTodayLabel();
            } else if (AppUtils.isYesterday(publishedTime)) {
                todayYesterdayView.setText(getString(R.string.yesterday_string));
                showTodayLabel();
            }
        }
    }

    /**
     * Mirrors showDateLabels: the word label and the date labels are never visible together.
     */
    private void showTodayLabel() {
        weekMonthLayout.setVisibility(View.GONE);
        dayView.setVisibility(View.GONE);
        todayYesterdayView.setVisibility(View.VISIBLE);
    }

    private void showDateLabels() {
        weekMonthLayout.setVisibility(View.VISIBLE);
        dayView.setVisibility(View.VISIBLE);
        todayYesterdayView.setVisibility(View.GONE);
    }

    private void loadCachedCategories() {
        // Installs the database categories as the global map that showSelectedArticle looks up.
        AppUtils.setCategories(database.getCategories());
    }

}
