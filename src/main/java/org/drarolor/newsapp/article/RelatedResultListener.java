/*
 * Fills the article reader's related-content section from a response. The activity parses the
 * response into entries. Each entry becomes an inflated row with its title, a type icon and a
 * click listener, and the section is then shown. A failed request hides the section.
 */
package org.drarolor.newsapp.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.model.Contact;

class RelatedResultListener implements ResultListener {
	final ArticleReadActivity activity;

	RelatedResultListener(ArticleReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUpdate(String message) {
		ArrayList<Contact> items = this.activity.parseRelated(message);
		// A null or empty list returns early and leaves the section and any rows it already holds
		// unchanged.
		if (items == null || items.size() == 0) {
			return;
		}
		this.activity.relatedInnerLayout.removeAllViews();
		for (Contact related : items) {
			View itemView = this.activity.getLayoutInflater().inflate(R.layout.listview_item_related_layout, null);
			((TextView) itemView.findViewById(R.id.related_title_tv)).setText(related.getTitle());
			ImageView typeIcon = (ImageView) itemView.findViewById(R.id.related_type_icon_iv);
			// Only audio and video rows get an icon set here; other types keep whatever the layout
			// gives.
			if (related.getContentType().equals("audio")) {
				typeIcon.setImageResource(R.drawable.item_icon_audio);
			} else if (related.getContentType().equals("video")) {
				typeIcon.setImageResource(R.drawable.item_icon_video);
			}
			itemView.setOnClickListener(new RelatedItemClickListener(this.activity, related));
			this.activity.relatedInnerLayout.addView(itemView);
		}
		this.activity.relatedLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void onFailed() {
		this.activity.relatedLayout.setVisibility(View.GONE);
	}
}
