/*
 * Passes touch events to the controller's gesture detector and returns its result, so a true on
 * the down event keeps this view receiving the rest of the gesture.
 */
package org.drarolor.newsapp.module.homenew;

import android.view.MotionEvent;
import android.view.View;

class GestureTouchListener implements View.OnTouchListener {
	final HomeMenuController owner;
	
	GestureTouchListener(HomeMenuController o){owner=o;}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return owner.gestureDetector.onTouchEvent(event);
	}
}
