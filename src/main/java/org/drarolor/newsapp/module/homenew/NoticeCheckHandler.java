/*
 * On any message, decides whether to notify: any fetched notice that is missing from the stored
 * ids, or stored with looked status "0", triggers it. The scan stops at the first match, yet the
 * notification shows the first fetched notice.
 */
package org.drarolor.newsapp.module.homenew;

import android.os.Handler;
import android.os.Message;

import org.drarolor.newsapp.model.Session;

class NoticeCheckHandler extends Handler {
	final HomePageActivity owner;

	NoticeCheckHandler(HomePageActivity owner) {
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		boolean publish = false;
		for (Session notice : owner.notices) {
			// no received notification
			if (!owner.storedNoticeIds.contains(notice.getId())) {
				publish = true;
				break;
			} else {
				Session storedNotice = owner.storedNoticesById
						.get(notice.getId());

				if (storedNotice.getLookedStatus().equals("0")) {
					publish = true;
					break;
				}
			}

		}

		if (publish) {
			owner.showNotification(owner.notices.get(0));
		}

	}

}
