/*
 * Handles the notices response and then builds the home controller. A non-blank response other
 * than "[]" is wrapped under "getNotices" and parsed into owner.notices. A non-empty result is
 * saved, and the database's count of new notices goes to the new HomeViewController before message
 * 0 is sent. An empty parse uses a count of 0. A blank, "[]" or failed response falls back to
 * initHomeController.
 */
package org.drarolor.newsapp.module.homenew;

import org.drarolor.newsapp.data.ContentParser;
import org.drarolor.newsapp.data.ResultListener;

class NoticesCallback implements ResultListener {
	final HomePageActivity owner;

	NoticesCallback(HomePageActivity owner) {
		this.owner = owner;
	}

	@Override
	public void onUpdate(String json) {
		if (json != null && json.trim().length() > 0 && !json.equals("[]")) {
			String responseContent = "{\"getNotices\":" + json + "}";

			ContentParser objParser = new ContentParser();

			owner.notices.clear();
			owner.notices = objParser.parseNotices(responseContent);

			if (owner.notices != null && owner.notices.size() > 0) {
				// saving notices to the database
				int newNoticeCount = owner.database.saveNotices(owner.notices);

				// load the latest information
				owner.controller = new HomeViewController(owner, newNoticeCount);

				// notify the event
				owner.handler.sendEmptyMessage(0);
			} else {
				owner.controller = new HomeViewController(owner, 0);
			}

			// Both parsed branches end here, so the menu controller and listener are set whichever
			// count was used.
			owner.menuController = owner.controller.createController();
			owner.controller.setListener(owner);

		} else {
			owner.initHomeController();
		}
	}

	@Override
	public void onFailed() {
		owner.initHomeController();
	}
}
