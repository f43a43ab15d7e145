/*
 * Animates a zoom by reposting itself to the view until the duration has elapsed, zooming about a
 * fixed focus point each frame.
 */
package org.drarolor.newsapp.article;

class ScaleAnimator implements Runnable {
	
	final ZoomableImageView	view;
	final float duration;
	final long startTime;
	final float startValue;
	final float delta;
	final float focusX;
	final float focusY;
	
	ScaleAnimator(ZoomableImageView view, float duration, long startTime, float startScale, float delta, float focusX, float focusY) {
		this.view = view;
		this.duration = duration;
		this.startTime = startTime;
		startValue = startScale;
		this.delta = delta;
		this.focusX = focusX;
		this.focusY = focusY;
	}
	
	@Override
	public void run() {
		long currentTime = System.currentTimeMillis();
		float elapsed = Math.min(duration, currentTime - startTime);
		// The scale grows linearly with elapsed milliseconds, so delta is a per-millisecond rate:
		// startScale 1, delta 0.002 and duration 500 give 2 at the end.
		float value = startValue + delta * elapsed;
		view.zoomTo(value, focusX, focusY);
		if (elapsed < duration) {
			view.post(this);
		}
	}
}
