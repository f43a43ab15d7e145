/*
 * Applies a layout change to the menu controller's content layout, on the looper of the thread
 * that created the handler.
 */
package org.drarolor.newsapp.module.homenew;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import org.drarolor.newsapp.util.AppConfig;

class HomeLayoutHandler extends Handler {
    final HomeMenuController owner;

    HomeLayoutHandler(HomeMenuController controller) {
        super();
        owner = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Code 0 sets the content height to the stored screen height and its top margin to the
            // controller's scrollOffset; other codes do nothing. The cast needs the layout's
            // parent to be a LinearLayout.
            case 0:
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) owner.contentLayout.getLayoutParams();
                params.height = AppConfig.screenHeight;
                params.setMargins(0, owner.scrollOffset, 0, 0);
                owner.contentLayout.setLayoutParams(params);
                break;
        }
    }
}
