/*
 * Lets the user choose which categories are subscribed and set each one's reminder time. loadData
 * splits copies of the global category map into a selected list (check status 1) and an unselected
 * list, each shown by its own adapter. Toggles and time picks change only these copies.
 * saveAndExit writes changed status and time values to the database and the global map, then
 * reschedules reminders and finishes with result 190. editMode decides whether the unselected list
 * is shown and whether the back key asks to save first.
 */
package org.drarolor.newsapp.module.menulist;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.feedback.FeedbackActivity;
import org.drarolor.newsapp.database.NewsDao;
import org.drarolor.newsapp.model.Article;
import org.drarolor.newsapp.module.homenew.HomePagerAdapter;
import org.drarolor.newsapp.module.setting.ReminderScheduler;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppUtils;
import org.drarolor.newsapp.widget.CustomerDialog;

public class MenuListActivity extends FeedbackActivity implements ItemToggleListener {

    private NewsDao dbHelper;

    private ListView selectedListView;
    private ListView unselectedListView;

    /**
     * Working copies; the global category map changes only in persistChanges.
     */
    private ArrayList<Article> selectedItems;
    private ArrayList<Article> unselectedItems;

    Button backButton;
    Button saveButton;
    Button editButton;

    private LinearLayout bottomLayout;
    private ScrollView unselectedLayout;
    private TextView loadMoreText;

    private MenuListAdapter selectedAdapter;
    private MenuListAdapter unselectedAdapter;

    boolean editMode = false;

    private View.OnClickListener buttonClickListener = new ButtonClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menulist);
        // initData must follow initViews, because loadData sets adapters on the list views found
        // there.
        initViews();
        initListeners();
        initData();
    }

    /*
     * init views
     */
    private void initViews() {
        selectedListView = (ListView) findViewById(R.id.menulist_selected_listview);
        unselectedListView = (ListView) findViewById(R.id.menulist_unselected_listview);

        saveButton = (Button) findViewById(R.id.menulist_button_save);
        backButton = (Button) findViewById(R.id.menulist_button_back);
        editButton = (Button) findViewById(R.id.menulist_button_edit);
        loadMoreText = (TextView) findViewById(R.id.menulist_textview_loadmore);

        unselectedLayout = (ScrollView) findViewById(R.id.menulist_unselected_layout);
        bottomLayout = (LinearLayout) findViewById(R.id.menulist_bottom_layout);

    }

    private void initListeners() {
        backButton.setOnClickListener(buttonClickListener);
        saveButton.setOnClickListener(buttonClickListener);
        editButton.setOnClickListener(buttonClickListener);
    }

    private void initData() {
        dbHelper = new NewsDao(MenuListActivity.this);
        loadData();
        updateLayout();
    }

    /**
     * Edit mode shows the unselected area and hides the bottom bar; otherwise the reverse.
     */
    final void updateLayout() {

        if (editMode) {
            unselectedLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        } else {
            showBottomLayout();
        }
    }

    private void showBottomLayout() {
        unselectedLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.VISIBLE);
    }

    final void loadData() {
        selectedItems = new ArrayList<Article>();
        unselectedItems = new ArrayList<Article>();
        // Each category is copied so edits here leave AppConfig.categories untouched until save.
        // Any status other than 1 counts as unselected.
        for (Article item : AppConfig.categories.values()) {
            if (item.getCheckStatus().equals("1")) {
                selectedItems.add(item.copy());
            } else {
                unselectedItems.add(item.copy());
            }
        }
        selectedItems = AppUtils.sortCategories(selectedItems);
        unselectedItems = AppUtils.sortCategories(unselectedItems);

        // Each adapter gets the current editMode when it is built, and both report toggles to this
        // activity's onItemToggle.
        selectedAdapter = new MenuListAdapter(this, selectedItems, editMode,
                true);
        selectedListView.setAdapter(selectedAdapter);

        unselectedAdapter = new MenuListAdapter(this, unselectedItems, editMode,
                false);
        unselectedListView.setAdapter(unselectedAdapter);

        unselectedAdapter.setToggleListener(this);
        selectedAdapter.setToggleListener(this);
        updateHint();
    }

    private void updateHint() {
        // Sets the list's height to its full content: the sum of each row's measured height plus
        // one divider between each pair of rows. Three rows of 60 with a divider of 2 give 180 +
        // 2*2 = 184.
        if (null != unselectedAdapter && unselectedAdapter.getCount() > 0) {
            int totalHeight = 0;
            for (int i = 0; i < unselectedAdapter.getCount(); i++) {
                View listItem = unselectedAdapter.getView(i, null,
                        unselectedListView);
                // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = unselectedListView
                    .getLayoutParams();
            params.height = totalHeight
                    + (unselectedListView.getDividerHeight() * (unselectedAdapter
                    .getCount() - 1));
            unselectedListView.setLayoutParams(params);
        }

        // In edit mode the hint and the list show only when there is something to add. Otherwise
        // an empty unselected list gets a different hint text and is hidden, and a non-empty one
        // is shown with the hint hidden.
        if (editMode) {
            if (unselectedItems.isEmpty()) {
                loadMoreText.setVisibility(View.GONE);
                unselectedListView.setVisibility(View.GONE);
            } else {
                loadMoreText.setText("添加更多");
                loadMoreText.setVisibility(View.VISIBLE);
                unselectedListView.setVisibility(View.VISIBLE);
            }
        } else {
            if (unselectedItems.isEmpty()) {
                loadMoreText.setText("点击删除按钮取消订阅");
                unselectedListView.setVisibility(View.GONE);
            } else {
                loadMoreText.setVisibility(View.GONE);
                unselectedListView.setVisibility(View.VISIBLE);
            }
        }
    }

    final void saveAndExit() {
        // Sorted again because toggles append moved items at the end of each list.
        unselectedItems = AppUtils.sortCategories(unselectedItems);
        selectedItems = AppUtils.sortCategories(selectedItems);
        // Only fields that differ from the global entry with the same id are written.
        persistChanges(unselectedItems);
        persistChanges(selectedItems);
        // Reminders are rescheduled for each selected category unless isStartReminder is stored as
        // false; a missing key counts as true.
        if (AppConfig.preferences.getBoolean("isStartReminder", true)) {
            for (Article category : selectedItems) {
                scheduleReminder(category);
            }
        }
        Toast.makeText(this, "到设定的时间提醒!", Toast.LENGTH_LONG).show();
        // Returns result code 190, with an intent naming HomePagerAdapter, before finishing.
        setResult(190, new Intent(this, HomePagerAdapter.class));
        finish();
    }

    private void persistChanges(ArrayList<Article> items) {
        for (Article item : items) {
            // A changed value is written to the database first and then copied into the global
            // entry, so the two agree afterwards.
            if (!item.getCheckStatus().equals(
                    AppConfig.categories.get(item.getId())
                            .getCheckStatus())) {
                dbHelper.updateCategoryStatus(item);
                AppConfig.categories.get(item.getId())
                        .setCheckStatus(item.getCheckStatus());
            }
            if (!item.getDefaultTime().equals(
                    AppConfig.categories.get(item.getId())
                            .getDefaultTime())) {
                dbHelper.updateCategoryTime(item);
                AppConfig.categories.get(item.getId())
                        .setDefaultTime(item.getDefaultTime());
            }
        } // END OF EACH ITEM
    }

    private void scheduleReminder(Article category) {
        // Only selected categories get an alarm. The numeric id is the alarm id both for
        // cancelling and for scheduling, so the category's earlier alarm is removed before the new
        // one is set at its default time. An id that is not an integer throws
        // NumberFormatException.
        if (category.getCheckStatus().equals("1")) {
            ReminderScheduler scheduler = new ReminderScheduler(MenuListActivity.this);
            int alarmId = Integer.parseInt(category.getId());
            scheduler.cancelReminder(alarmId);
            scheduler.scheduleReminder(alarmId, category.getDefaultTime());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancel, leaves every time unchanged.
        if (resultCode == RESULT_OK) {
            // the time chosen on the wheels for the category whose id is the request code
            for (Article item : selectedItems) {
                // The request code is matched against selected categories only, so a time is
                // applied only to a category that is still selected.
                if (item.getId().equals(String.valueOf(requestCode))) {
                    item.setDefaultTime(data.getStringExtra("time"));
                }
            }
            selectedAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In edit mode the back key is consumed and a save prompt is shown instead; outside edit
        // mode back behaves normally.
        if (keyCode == KeyEvent.KEYCODE_BACK && editMode) {
            CustomerDialog mdialog = new CustomerDialog(MenuListActivity.this);
            mdialog.showAtTop();
            mdialog.setTitle(R.string.system_announce, Gravity.CENTER);
            mdialog.setContent("您还没有保存订阅修改，要保存吗？", Gravity.LEFT);
            mdialog.setOkButton(R.string.OK, new OkClickListener(this));
            mdialog.setCancelButton(R.string.cancel,
                    new CancelClickListener(this));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemToggle(Article item) {
        // A selected item moves only when canRemoveLast allows it, so the last selected category
        // cannot be removed here. An unselected item moves with no check. The same copy object
        // moves between the lists with its status changed.
        if (item.getCheckStatus().equals("1")) {
            if (canRemoveLast()) {
                item.setCheckStatus("0");
                unselectedItems.add(item);
                selectedItems.remove(item);
            }
        } else {
            item.setCheckStatus("1");
            selectedItems.add(item);
            unselectedItems.remove(item);
        }
        // Both adapters get the updated lists, and the list height and hint are recomputed.
        unselectedAdapter.setItems(unselectedItems);
        selectedAdapter.setItems(selectedItems);
        updateHint();
    }

    private boolean canRemoveLast() {
        // Returns false and shows a notice when exactly one category is selected; otherwise
        // returns true.
        if (selectedItems.size() == 1) {
            CustomerDialog mdialog = new CustomerDialog(MenuListActivity.this);
            mdialog.showAtTop();
            mdialog.setTitle(R.string.system_announce, Gravity.CENTER);
            mdialog.setContent("您必须选择至少一个节目", Gravity.LEFT);
            mdialog.setOkButton("知道了",
                    new GotItClickListener(this, mdialog));
            return false;
        } else {
            return true;
        }
    }

}
