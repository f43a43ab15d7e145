/*
 * Drives a bottom menu that slides into view by changing a shared scroll offset, and shows an
 * intro overlay until the user dismisses it. Vertical flings on the content layout reach onFling
 * through a gesture detector. onFling starts a background thread that steps scrollOffset by one,
 * sleeping scrollDelay ms between steps, and sends a message to animHandler for each step.
 * scrollOffset is 0 when closed and moves toward minus the menu layout's measured height when
 * opening. The animating flag stops a fling from starting a new run while one is in progress.
 * initMenu must run before touch events arrive, because it creates the detector.
 */
package org.drarolor.newsapp.module.homenew;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppConstants;
import org.drarolor.newsapp.util.AppUtils;

public class HomeMenuController implements GestureDetector.OnGestureListener,
        TouchInterceptor, MenuCloseListener {

    /**
     * Zero when closed and negative while open; an open run stops at minus the menu's measured
     * height and a close run stops at 0. isMenuOpen and closeIfOpen read only its sign.
     */
    int scrollOffset = 0;
    private BottomBar menu;
    /**
     * Set to true by the open and close threads for the length of a run; onFling starts no new run
     * while it is true.
     */
    private Boolean animating = false;
    /**
     * Milliseconds each thread sleeps between one-unit offset steps.
     */
    private int scrollDelay = 1;
    /**
     * Receives one empty message 0 from the open and close threads for every offset step.
     */
    private Handler animHandler = new HomeLayoutHandler(this);

    private Activity activity;
    RelativeLayout contentLayout;
    private LinearLayout bottomMenuLayout;

    GestureDetector gestureDetector;

    private ImageView introImage;
    private View introLayout;

    public HomeMenuController(Activity activity) {
        this.activity = activity;
        contentLayout = (RelativeLayout) activity.findViewById(R.id.home_up_content_layout);
        bottomMenuLayout = (LinearLayout) activity.findViewById(R.id.home_bottom_menu_layout);
        introImage = (ImageView) activity.findViewById(R.id.home_introduce_iv);
        introLayout = activity.findViewById(R.id.home_introduce_layout);
    }

    /**
     * Initialises the bottom menu and the touch handling
     */
    public void initMenu(int noticeCount) {
        menu = new BottomBar(activity, bottomMenuLayout, noticeCount);
        menu.bindViews();
        // The controller is the bottom bar's close callback, and its onClose runs closeMenu.
        menu.setClickCallback(this);
        setupTouchListener();
        showIntroIfFirstLoad();
    }

    private void showIntroIfFirstLoad() {
        // The flag defaults to true when it has never been stored, so the intro shows until
        // dismissIntro stores false.
        if (AppConfig.preferences.getBoolean("isApplicationFirstLoadSuccess",true)) {
            introLayout.setVisibility(View.VISIBLE);
            introImage.setOnClickListener(new IntroButtonClickListener(this));
            introLayout.setOnClickListener(new IntroLayoutClickListener(this));
        } else {
            introLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the intro with a fade-out and stores that it was seen. Returns false and changes
     * nothing when it was already hidden, so callers can tell whether anything was dismissed.
     */
    public boolean dismissIntro() {
        if(introLayout.getVisibility()==View.VISIBLE) {
            introLayout.setVisibility(View.GONE);
            introLayout.setAnimation(AnimationUtils.loadAnimation(
                    activity, R.anim.alpha_out));
            AppConfig.preferencesEditor.putBoolean(
                    "isApplicationFirstLoadSuccess", false);
            AppConfig.preferencesEditor.commit();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sets up the touch handler for the menu
     */
    private void setupTouchListener() {
        // The controller is its own gesture listener. This creates the gestureDetector field that
        // onTouch and GestureTouchListener call, so touch handling needs initMenu to have run
        // first.
        gestureDetector = new GestureDetector(this);
        contentLayout.setOnTouchListener(new GestureTouchListener(this));
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true here makes the detector report ACTION_DOWN as handled, so the content
        // layout keeps getting the move and up events that onFling needs.
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        if (e1 != null && e2 != null) {
            // An upward fling opens the menu: the finger rises more than 50 with under 300 of
            // sideways drift. For example, e1 at (100, 800) and e2 at (120, 700) gives 100 up and
            // 20 sideways, so openMenu runs. The mirrored downward test closes the menu.
            if (e1.getY() - e2.getY() > 50
                    && Math.abs(e1.getX() - e2.getX()) < 300) {
                if (!animating) {
                    openMenu();
                }
            } else if (e2.getY() - e1.getY() > 50
                    && Math.abs(e2.getX() - e1.getX()) < 300) {
                if (!animating) {
                    closeMenu();
                }
            }
        }
        // Returns false whichever branch ran, so the fling is never reported as consumed.
        return false;
    }

    /**
     * Opens the menu
     */
    public void openMenu() {
        logEvent("openMenu");
        // Runs on a new thread because the runnable sleeps between steps.
        new Thread(new OpenMenuRunnable()).start();
    }

    public void closeMenu() {
        new Thread(new CloseMenuRunnable()).start();
    }

    @Override
    public boolean onTouch(MotionEvent event) {
        // Feeds the event to the detector but returns false, so the caller still handles the event
        // itself.
        gestureDetector.onTouchEvent(event);

        return false;
    }

    public void closeIfOpen() {
        if (scrollOffset < 0) {
            closeMenu();
        }
    }

    public void changeBackground() {
        if (AppConfig.backgroundColors != null) {
            // Picks a random index from 0 to length-1; with 4 colors, a random value of 0.6 gives
            // index 2. The new color may equal the current one.
            int colorIndex = (int) (Math.random() * AppConfig.backgroundColors.length);
            int newColor = AppUtils.safeParseColor(AppConfig.backgroundColors[colorIndex]);
            ColorDrawable[] colors = new ColorDrawable[]{
                    new ColorDrawable(AppConfig.currentBackgroundColor),
                    new ColorDrawable(newColor)
            };
            // Cross-fades from the current color to the new one over 400 ms.
            // currentBackgroundColor is then updated, so the next change fades from this color.
            TransitionDrawable transition = new TransitionDrawable(colors);
            contentLayout.setBackgroundDrawable(transition);
            transition.startTransition(400);
            AppConfig.currentBackgroundColor = newColor;
        }
    }

    @Override
    public void onClose() {
        closeMenu();
    }

    public void logEvent(String eventValue) {
        // The call happens only when shareLogEnabled is set; otherwise this method does nothing.
        if (AppConstants.shareLogEnabled) {
            com.umeng.a.f.b(activity, eventValue);
        }
    }

    public boolean isMenuOpen() {
        return (scrollOffset < 0);
    }

    /**
     * Scrolls the menu closed step by step
     */
    private class CloseMenuRunnable implements Runnable {
        @Override
        public void run() {
            animating = true;
            // Steps toward 0 one unit at a time; from -120 this sends 120 messages and sleeps
            // about 120 ms in all.
            while (scrollOffset < 0) {
                scrollOffset++;
                animHandler.sendEmptyMessage(0);
                try {
                    Thread.currentThread().sleep(scrollDelay);
                } catch (InterruptedException e) {
                    // An interrupt only prints the stack trace, and the loop goes on.
                    e.printStackTrace();
                }
            }
            animating = false;
        }
    }

    /**
     * Scrolls the menu open step by step
     */
    private class OpenMenuRunnable implements Runnable {
        @Override
        public void run() {
            animating = true;
            // The target is read again from the layout's measured height on every step. A height
            // of 0 ends the loop at once, so the offset stays at 0.
            while (scrollOffset > -bottomMenuLayout.getMeasuredHeight()) {
                scrollOffset--;
                animHandler.sendEmptyMessage(0);
                try {
                    Thread.currentThread().sleep(scrollDelay);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            animating = false;
        }
    }
}
