package org.drarolor.newsapp.module.homenew;

import android.view.MotionEvent;

/**
 * HomeMenuController implements this by feeding each event to its gesture detector.
 */
public interface TouchInterceptor {

	/**
	 * Call-back when there is a touch event
	 * 
	 * @param event MotionEvent
	 * @return true if handles the event, false if otherwise
	 */
	public boolean onTouch(MotionEvent event);
}
