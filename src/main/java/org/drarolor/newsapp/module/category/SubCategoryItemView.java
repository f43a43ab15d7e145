/*
 * Builds one list row for a NewsItem. It inflates the row layout, fills in title, source,
 * month-day date and thumbnail, and sets this object's click listener on the row. A click opens
 * the article, audio or video screen depending on the item's content type, passing the item in a
 * bundle under a key for that type.
 */
package org.drarolor.newsapp.module.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.article.ArticleReadActivity;
import org.drarolor.newsapp.audio.AudioManagerActivity;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.util.AppUtils;
import org.drarolor.newsapp.video.VideoManagerActivity;

public class SubCategoryItemView {
    private Activity activity;
    private View itemView;
    private NewsItem article;

    /**
     * Holds the row's child views and is stored as the row view's tag.
     */
    private ItemViewHolder holder = new ItemViewHolder();
    private String articleType;
    private View.OnClickListener clickListener = new SubCategoryItemClickListener(this);

    public SubCategoryItemView(Activity activity, NewsItem article,
                               int position) {
        this.activity = activity;
        this.article = article;
        bindView();
    }

    private void bindView() {
        if (itemView == null) {
            itemView = activity.getLayoutInflater().inflate(
                    R.layout.listview_item_category_layout, null);
            holder.dateView = (TextView) itemView
                    .findViewById(R.id.sub_category_item_date_tv);
            holder.titleView = (TextView) itemView
                    .findViewById(R.id.sub_category_item_title_tv);
            holder.imageView = (ImageView) itemView
                    .findViewById(R.id.sub_category_item_imageview);
            holder.sourceView = (TextView) itemView
                    .findViewById(R.id.sub_category_item_source_tv);
            itemView.setTag(holder);
        } else {
            holder = (ItemViewHolder) itemView.getTag();
        }
        holder.titleView.setText(article.getTitle());
        holder.sourceView.setText(article.getSource());
        String date = AppUtils.formatMonthDay(activity, article.getPublishDate());
        // formatMonthDay may return null; the date view then keeps its layout text.
        if (date != null) {
            holder.dateView.setText(date);
        }
        // Kept for onItemClicked, which chooses the target screen from it.
        articleType = article.getContentType();
        AppUtils.displayImage(article.getImageThumb(), holder.imageView, false,
                activity);
        itemView.setOnClickListener(clickListener);
    }

    /**
     * Acts only on clicks on this row's view. The content type must be non-null, since equals is
     * called on it. "article", "audio" and "video" map to their screens; any other type leaves
     * intent null, so nothing starts.
     */
    final void onItemClicked(View v) {
        if (v == itemView) {
            Intent intent = null;
            Bundle bundle = new Bundle();
            if (articleType.equals("article")) {
                // putSerializable requires NewsItem to be Serializable.
                bundle.putSerializable("bundleArticleEntity",
                        article);
                intent = new Intent(activity, ArticleReadActivity.class);

            } else if (articleType.equals("audio")) {
                bundle.putSerializable("bundleAudioEntity",
                        article);
                intent = new Intent(activity,
                        AudioManagerActivity.class);
            } else if (articleType.equals("video")) {
                bundle.putSerializable("bundleVideoEntity",
                        article);
                intent = new Intent(activity,
                        VideoManagerActivity.class);
            }
            if (intent != null) {
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }
    }


    private static class ItemViewHolder {
        public TextView dateView, titleView, sourceView;
        public ImageView imageView;
    }

    public View getView() {
        return itemView;
    }

}
