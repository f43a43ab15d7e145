/*
 * Animates a fling by reposting itself to the view until the duration has elapsed. Each frame
 * takes the eased offset from the start, pans by only the change since the previous frame, then
 * recenters the image.
 */
package org.drarolor.newsapp.article;

class FlingAnimator implements Runnable {

	final ZoomableImageView view;

	float lastX, lastY;
	final float duration;
	final float targetX, targetY;
	final long startTime;

	FlingAnimator(ZoomableImageView view, float duration, long startTime, float distanceX, float distanceY) {
		this.view = view;
		this.duration = duration;
		this.startTime = startTime;
		this.targetX = distanceX;
		this.targetY = distanceY;
		lastX = 0;
		lastY = 0;
	}

	@Override
	public void run() {
		long currentTime = System.currentTimeMillis();
		// Clamping to duration makes the last frame use exactly the duration, so the test below
		// stops the reposting.
		float elapsed = Math.min(duration, currentTime - startTime);
		float deltaX = view.easeOut(elapsed, 0, targetX, duration);
		float deltaY = view.easeOut(elapsed, 0, targetY, duration);
		// Panning by the difference keeps the total pan equal to the eased offset: eased values 30
		// then 45 pan 30 then 15.
		view.panBy(deltaX - lastX, deltaY - lastY);
		view.center(true, true, false);
		lastX = deltaX;
		lastY = deltaY;
		if (elapsed < duration) {
			view.post(this);
		}
	}
}
