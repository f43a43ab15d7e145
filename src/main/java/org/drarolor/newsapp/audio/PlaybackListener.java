/*
 * Declares four no-argument callbacks an implementer must supply, with no logic.
 */
package org.drarolor.newsapp.audio;

public interface PlaybackListener {

	public void initFeedback();

	public void initScreenSize();

	public void onPlaybackCompleted();

	public void onComplete();
}
