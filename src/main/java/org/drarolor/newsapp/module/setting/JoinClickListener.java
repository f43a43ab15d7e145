/*
 * Join-button listener: opens the email dialog for the notice its NoticeItemView shows.
 */
package org.drarolor.newsapp.module.setting;

import android.view.View;

class JoinClickListener implements View.OnClickListener {
	final NoticeItemView itemView;
	JoinClickListener(NoticeItemView itemView) {
		this.itemView = itemView;
	}

	@Override
	public void onClick(View v) {
		itemView.showEmailDialog(itemView.notice.getId());
	}
}
