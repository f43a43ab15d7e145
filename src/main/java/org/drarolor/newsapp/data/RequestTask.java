/*
 * Runs one GET on a background thread through the static fetch helper and reports the result on
 * the UI thread. Subclasses can override doInBackground and reuse fetch, context and url.
 */
package org.drarolor.newsapp.data;

import android.content.Context;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches a URL in the background and hands its body to the listener on the UI thread:
 * onUpdate(body) when it came, onFailed() when it failed.
 */
public class RequestTask extends AsyncTask<Void, Void, String> {
	protected Context context;
	protected String url;
	private ResultListener listener;

	public RequestTask(Context context, String url, ResultListener listener) {
		this.context = context;
		this.url = url;
		this.listener = listener;
	}

	@Override
	protected String doInBackground(Void... params) {
		// Any exception, such as a timeout or a malformed URL, is printed and turned into null,
		// which onPostExecute reports as onFailed.
		try {
			return fetch(url);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	static String fetch(String address) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(20000);
		try {
			// Any status other than 200 yields null without reading the body; the finally block
			// still disconnects.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = in.read(buffer)) > 0) {
				out.write(buffer, 0, count);
			}
			in.close();
			// The bytes are decoded as UTF-8 whatever charset the server declares.
			return out.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (listener == null) {
			return;
		}
		if (result != null) {
			listener.onUpdate(result);
		} else {
			listener.onFailed();
		}
	}
}
