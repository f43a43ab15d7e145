/*
 * Tracks vertical swipes on an article card and forwards each touch to the card's optional swipe
 * listener.
 */
package org.drarolor.newsapp.module.homenew;

import android.view.MotionEvent;
import android.view.View;

class SwipeTouchListener implements View.OnTouchListener {
    final ArticleItemView owner;

    SwipeTouchListener(ArticleItemView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // cancel the click-event
            owner.swiped = false;

            owner.downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // More than 50 pixels of vertical travel between down and up marks a swipe; down at
            // 300 and up at 240 is 60 and sets swiped.
            if (Math.abs(owner.downY - event.getY()) > 50.0f) {
                owner.swiped = true;
            }

        }

        if (owner.swipeListener != null) {
            return owner.swipeListener.onTouch(event);
        }
        // With no swipe listener the event is consumed, so the view's own click handling does not
        // run.
        return true;
    }
}
