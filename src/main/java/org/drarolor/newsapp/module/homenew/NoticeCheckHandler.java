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
		for (Session entity : owner.articles) {
			// no received notification
			if (!owner.dateKeys.contains(entity.getRegion())) {
				publish = true;
				break;
			} else {
				Session previousArticle = owner.articleMap
						.get(entity.getRegion());

				if (previousArticle.getVersion().equals("0")) {
					publish = true;
					break;
				}
			}

		}

		if (publish) {
			owner.showNotification(owner.articles.get(0));
		}

	}

}
