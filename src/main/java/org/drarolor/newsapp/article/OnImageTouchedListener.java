/*
 * Callback that ZoomableImageView invokes on a confirmed single tap to ask its owner to go back.
 */
package org.drarolor.newsapp.article;

public interface OnImageTouchedListener {
	void onBackRequested();
}
