/*
 * Declares a one-method callback through which implementers receive a cancel notification.
 */
package org.drarolor.newsapp.article;

public interface ArticleCallback {
	void onCancel();
}
