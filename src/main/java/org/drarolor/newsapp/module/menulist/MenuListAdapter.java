/*
 * Backs a list of categories shown either as chosen (selected true) or not chosen. A single
 * adapter instance is the click listener for every row, time label and icon. It tells them apart
 * by view id, and each view's tag carries its Article. The toggle icon and its text appear only in
 * edit mode. A toggle is reported to the listener given to setToggleListener and does not change
 * the list here.
 */
package org.drarolor.newsapp.module.menulist;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.model.Article;
import org.drarolor.newsapp.module.category.SubCategoryActivity;

/**
 * 订阅列表（已订阅/未订阅）的Adapter，编辑模式下点击图标切换订阅状态、点击时间修改提醒时间，
 * 非编辑模式下点击已订阅的栏目打开栏目列表
 */
class MenuListAdapter extends BaseAdapter implements View.OnClickListener {
    private Activity activity;
    private ArrayList<Article> items;
    private boolean editMode;
    /**
     * Fixed for each adapter: true picks the remove icon and text, and enables row and time
     * clicks.
     */
    private boolean selected;
    private ItemToggleListener toggleListener;

    MenuListAdapter(Activity activity, ArrayList<Article> items, boolean editMode, boolean selected) {
        this.activity = activity;
        this.items = items;
        this.editMode = editMode;
        this.selected = selected;
    }

    void setToggleListener(ItemToggleListener listener) {
        this.toggleListener = listener;
    }

    /**
     * Keeps the given list itself rather than a copy, then redraws the rows at once.
     */
    void setItems(ArrayList<Article> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the id, so ids change whenever items shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are, so every text, tag, visibility and listener below
        // is reset, and nothing from the previous item survives.
        View view = convertView != null ? convertView
                : LayoutInflater.from(activity).inflate(R.layout.listview_menu_item, parent, false);
        Article item = items.get(position);
        ((TextView) view.findViewById(R.id.menu_category_name_tv)).setText(item.getName());
        TextView time = (TextView) view.findViewById(R.id.menu_category_time_tv);
        time.setText(item.getDefaultTime());
        time.setTag(item);
        time.setOnClickListener(this);
        view.setTag(item);
        view.setOnClickListener(this);
        ImageView icon = (ImageView) view.findViewById(R.id.menu_delete_add_imageview);
        icon.setVisibility(editMode ? View.VISIBLE : View.GONE);
        icon.setImageResource(selected ? R.drawable.menu_delete_item_imageview : R.drawable.menu_choose_item_imageview);
        TextView word = (TextView) view.findViewById(R.id.menu_delete_add_tv);
        // The text follows the icon's visibility, so both show only in edit mode.
        word.setVisibility(icon.getVisibility());
        word.setText(selected ? "移除" : "添加");
        icon.setTag(item);
        icon.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Every view this listener is attached to gets its Article as tag in getView, so the cast
        // holds.
        Article item = (Article) v.getTag();
        // The icon check comes first; with no toggle listener set, icon clicks do nothing.
        if (v.getId() == R.id.menu_delete_add_imageview) {
            if (toggleListener != null) {
                toggleListener.onItemToggle(item);
            }
        } else if (selected && !editMode) {
            // a selected category's row lists its articles
            activity.startActivity(new Intent(activity, SubCategoryActivity.class)
                    .putExtra("subCategroryIdKey", item.getId()).putExtra("subCategroryTitleKey", item.getName()));
        } else if (selected && v.getId() == R.id.menu_category_time_tv) {
            // in edit mode its time opens the time wheels; the time chosen returns under the category's id
            activity.startActivityForResult(new Intent(activity, TimeSelectActivity.class).putExtra("time", item.getDefaultTime()),
                    Integer.parseInt(item.getId()));
        }
    }
}
