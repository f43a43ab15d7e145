/*
 * Two callbacks: one with no data for failure, one carrying a String body.
 */
package org.drarolor.newsapp.data;

public interface ResultListener {
	void onFailed();
	void onUpdate(String body);
}
