package org.drarolor.newsapp.article;

class DownloadThread extends Thread {
	final ShowWebImageActivity activity;

	DownloadThread(ShowWebImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// the image is fetched and shown on the UI thread (StrictMode permits it there)
		this.activity.handler.sendEmptyMessage(0);
	}
}
