/*
 * An ImageView that draws through its own matrix and supports pinch zoom, double-tap zoom
 * toggling, drag panning and fling, with the scale bounded between the fit-to-view scale and
 * MAX_ZOOM times it. Touches go to the scale detector first and reach the gesture detector only
 * when no pinch is in progress. Both detectors change the one shared matrix through zoomTo and
 * panBy, and center re-clamps the image after each change. fitScale is recomputed whenever the
 * drawable or the view size changes.
 */
package org.drarolor.newsapp.article;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class ZoomableImageView extends ImageView {
	static final float MAX_ZOOM = 4f;
	static final float DURATION = 300f;
	final Matrix matrix = new Matrix();
	/**
	 * Scratch buffer for Matrix.getValues, reused on every getScale call.
	 */
	final float[] values = new float[9];
	/**
	 * Scale at which the whole image fits the view; it is the lower zoom bound and the double-tap
	 * rest state.
	 */
	float fitScale = 1f;
	OnImageTouchedListener touchedListener;
	final GestureDetector gestureDetector;
	final ScaleGestureDetector scaleDetector;

	public ZoomableImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				if (touchedListener != null) {
					touchedListener.onBackRequested();
				}
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				float scale = getScale();
				// Toggle: past fit by more than 1% goes back to fit, otherwise to twice fit;
				// fitScale 0.5 at scale 0.5 gives target 1.0.
				float target = scale > fitScale * 1.01f ? fitScale : fitScale * 2;
				// The fourth argument is the scale change per duration unit, e.g. (1.0 - 0.5) /
				// 300.
				post(new ScaleAnimator(ZoomableImageView.this, DURATION, System.currentTimeMillis(), scale,
						(target - scale) / DURATION, e.getX(), e.getY()));
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Scroll distances are old minus new position, so negating them moves the image
				// with the finger.
				panBy(-distanceX, -distanceY);
				center(true, true, false);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				post(new FlingAnimator(ZoomableImageView.this, DURATION, System.currentTimeMillis(),
						velocityX * DURATION / 2000f, velocityY * DURATION / 2000f));
				return true;
			}
		});
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// The detector's factor is relative to the previous event, so it multiplies the
				// current scale.
				zoomTo(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				return true;
			}
		});
	}

	public void setOnImageTouchedListener(OnImageTouchedListener listener) {
		this.touchedListener = listener;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		fitImage();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitImage();
	}

	// scales the image to fit the view and centers it
	private void fitImage() {
		Drawable d = getDrawable();
		// Before layout getWidth is 0, and a missing or sizeless drawable would give a zero or
		// infinite scale.
		if (d == null || d.getIntrinsicWidth() <= 0 || getWidth() <= 0) {
			return;
		}
		// The smaller ratio makes both sides fit: a 1080x1920 view and a 2000x1000 image give
		// min(0.54, 1.92) = 0.54.
		fitScale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
		// setScale discards any earlier zoom and translation.
		matrix.setScale(fitScale, fitScale);
		setImageMatrix(matrix);
		center(true, true, false);
	}

	public float getScale() {
		matrix.getValues(values);
		// The matrix only ever holds a uniform scale and translation, so MSCALE_X is the zoom.
		return values[Matrix.MSCALE_X];
	}

	public void zoomTo(float scale, float focusX, float focusY) {
		// With fitScale 0.5 the allowed range is 0.5 to 2.0.
		scale = Math.max(fitScale, Math.min(fitScale * MAX_ZOOM, scale));
		// postScale multiplies, so only the ratio is applied: going from 1.0 to 1.5 posts 1.5
		// about the focus point.
		float delta = scale / getScale();
		matrix.postScale(delta, delta, focusX, focusY);
		setImageMatrix(matrix);
		center(true, true, false);
	}

	public void panBy(float dx, float dy) {
		// Does not clamp; callers call center afterwards.
		matrix.postTranslate(dx, dy);
		setImageMatrix(matrix);
	}

	// keeps the image centered when smaller than the view, otherwise keeps its edges at the view's edges (at once)
	public void center(boolean horizontal, boolean vertical, boolean animate) {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		// Maps the image bounds to their on-screen position under the current matrix.
		matrix.mapRect(rect);
		float dx = horizontal ? shift(rect.left, rect.right, getWidth()) : 0;
		float dy = vertical ? shift(rect.top, rect.bottom, getHeight()) : 0;
		panBy(dx, dy);
	}

	private static float shift(float start, float end, int size) {
		// An image narrower than the view is centred: start 100, end 500, size 1000 gives 300 -
		// 100 = 200, moving it to 300..700.
		if (end - start < size) {
			return (size - (end - start)) / 2 - start;
		}
		// A larger image is pulled back if a gap shows at either edge, and stays put otherwise.
		return start > 0 ? -start : (end < size ? size - end : 0);
	}

	// cubic ease-out: value at time t of a change c from b over duration d
	public float easeOut(float t, float b, float c, float d) {
		// Maps t from 0..d onto -1..0, so t = 0 returns b and t = d returns b + c.
		t = t / d - 1;
		return c * (t * t * t + 1) + b;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		scaleDetector.onTouchEvent(event);
		// Scroll and tap detection are skipped mid-pinch so they do not fight the zoom.
		if (!scaleDetector.isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}
		// Returning true keeps the view receiving the rest of the gesture.
		return true;
	}
}
