/*
 * Draws a vertical number wheel from a NumericWheelAdapter and moves its current index by touch.
 * Dragging builds up a pixel offset and shifts one item for each row height passed, notifying
 * change listeners on each shift. Release may fling further, clears the offset, and notifies
 * scroll listeners, which heard the start on the first move.
 */
package org.drarolor.newsapp.module.menulist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;

/**
 * 竖直滚轮：显示adapter中的数值，拖动或快速滑动改变当前项
 */
public class WheelView extends View {
    /**
     * Rows in view. Drawing spans -3 to 3, seven rows, so rows shifted by the drag offset leave no
     * gap at the edges.
     */
    private static final int VISIBLE_ITEMS = 5;

    private NumericWheelAdapter adapter;
    private boolean cyclic;
    private String label = "";
    private int currentItem;
    private float lastY;
    /**
     * Drag in pixels left over after whole-item moves; it stays between -h/2 and h/2 during a drag
     * and is reset on release.
     */
    private float offset;
    private boolean scrolling;
    private VelocityTracker velocityTracker;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArrayList<TimeChangedListener> changingListeners = new ArrayList<TimeChangedListener>();
    private final ArrayList<WheelScrollListener> scrollingListeners = new ArrayList<WheelScrollListener>();

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 22,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setCurrentItem(int index) {
        currentItem = index;
        invalidate();
    }

    public String getCurrentText() {
        return adapter.getItem(currentItem);
    }

    public void addChangingListener(TimeChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(WheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Row height is twice the text size: 22sp at scaled density 2 gives 44px text and 88px rows.
     */
    private int itemHeight() {
        return (int) (paint.getTextSize() * 2);
    }

    private void moveBy(int delta) {
        int count = adapter.getItemsCount();
        int index = currentItem + delta;
        // Cyclic mode wraps with a double modulo so negatives land in range: count 24 and index -1
        // give ((-1%24)+24)%24 = 23. Otherwise the index is clamped to 0..count-1.
        index = cyclic ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
        // Listeners fire only when the index really changes, so pushing past a non-cyclic end is
        // silent.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (TimeChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the minimum width plus three row heights, and five rows of height, so 88px rows
        // give 440px. Each size is bounded by the parent's spec.
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth() + itemHeight() * 3, widthMeasureSpec),
                resolveSize(itemHeight() * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null) {
            return;
        }
        int h = itemHeight();
        int count = adapter.getItemsCount();
        float x = getWidth() / 2f;
        // Baseline that centres the text vertically: ascent is negative, so subtracting half of
        // descent plus ascent moves the baseline down by half the glyph height.
        float center = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // Only the centre row is white and carries the label; the other rows are gray.
            paint.setColor(i == 0 ? Color.WHITE : Color.GRAY);
            String text = adapter.getItem(index) + (i == 0 ? label : "");
            canvas.drawText(text, x, center + i * h + offset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (adapter == null) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        int h = itemHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scrolling) {
                    scrolling = true;
                    for (WheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                // Each move adds the finger's delta, and an offset past half a row shifts one
                // item. With 88px rows, an offset of 50 moves back one item and leaves -38.
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (offset > h / 2f) {
                    moveBy(-1);
                    offset -= h;
                }
                while (offset < -h / 2f) {
                    moveBy(1);
                    offset += h;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getYVelocity();
                // Above the system's minimum fling speed, the wheel skips round(-v/4/h) items: v =
                // -1760 px/s with h = 88 gives +5 items. Slower releases keep the current item.
                if (Math.abs(velocity) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                    // 快速滑动：按速度继续滚过若干项
                    moveBy(Math.round(-velocity / 4 / h));
                }
                velocityTracker.recycle();
                velocityTracker = null;
                // Leftover drag under half a row is dropped, which snaps the wheel onto the
                // current item.
                offset = 0;
                if (scrolling) {
                    scrolling = false;
                    for (WheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingFinished(this);
                    }
                }
                break;
            default:
                break;
        }
        invalidate();
        // Consumes every event once an adapter is set, so the wheel keeps receiving the rest of
        // the gesture.
        return true;
    }
}
