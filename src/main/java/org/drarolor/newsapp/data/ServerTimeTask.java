package org.drarolor.newsapp.data;

import android.app.Activity;

import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppUtils;

/**
 * A RequestTask whose request is signed: the server time, encrypted with the
 * public key, goes along as the api-sig parameter.
 */
public class ServerTimeTask extends RequestTask {

	public ServerTimeTask(Activity activity, String url, ResultListener listener) {
		super(activity, url, listener);
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			String serverTime = fetch(AppConfig.serverTimeUrl);
			if (serverTime == null) {
				return null;
			}
			String signature = AppUtils.encryptWithPublicKey(context, serverTime.trim());
			String separator = url.contains("?") ? AppConfig.apiSigSeparator : AppConfig.apiSigQueryPrefix;
			return fetch(url + separator + signature);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
