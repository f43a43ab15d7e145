package org.drarolor.newsapp.data;

public interface ResultListener {
	void onReady();
	void onUpdate(String body);
}
