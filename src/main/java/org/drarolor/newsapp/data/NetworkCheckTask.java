/*
 * Checks off the UI thread whether the device has an active connection, and whether the given host
 * resolves and accepts a TCP connect on the given port within two seconds. The result is then
 * handled on the UI thread. On success over Wi-Fi, the callback's onAllowed runs at once. On
 * success over any other network type, a dialog is shown whose OK button calls onAllowed through
 * RetryClickListener. On failure, onDenied runs. The callback field is package-visible so that
 * listener can reach it.
 */
package org.drarolor.newsapp.data;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.view.Gravity;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.widget.CustomerDialog;

public class NetworkCheckTask extends AsyncTask<Void, Void, Boolean> {
	public interface NetworkCallback {
		void onAllowed();
		void onDenied();
	}
	private String host;
	private int port;
	private Activity activity;
	NetworkCallback callback;
	public NetworkCheckTask(Activity activity, String host, int port,NetworkCallback callback) {
		this.activity = activity;
		this.host = host;
		this.port = port;
		this.callback = callback;
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		return checkNetwork(params);
	}
	
	protected Boolean checkNetwork(Void... params) {
		if (isConnected(activity)) {
			InetAddress address = resolveHost(host);
			// A null address means the lookup failed, so the connect attempt is skipped and false
			// is returned.
			if (address != null && canConnect(address, port)) {
				return true;
			}
		}
		return false;
	}

	private boolean isWifi() {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		if (info != null){
			return (info.getType() == ConnectivityManager.TYPE_WIFI);
		}
		return false;
	}
	private boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	private InetAddress resolveHost(String host) {
		InetAddress address = null;
		try {
			address = InetAddress.getByName(host);
		} catch (UnknownHostException e) {
		} catch (Exception e) {
		}
		return address;
	}

	private boolean canConnect(InetAddress address, int port) {
		// Socket 对象
		Socket socket = new Socket();
		InetSocketAddress socketAddress = new InetSocketAddress(address, port);
		try {
			// Socket.connect waits at most 2000 ms; a timeout, refusal or other IOException makes
			// the method return false.
			socket.connect(socketAddress, 2000);
		} catch (IOException e) {
			return false;
		} finally {
			// The finally block runs on both the success and failure paths, so the close is
			// guarded by whether the connect succeeded.
			if (socket.isConnected()) {
				try {
					socket.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return true;
	}
	
	protected void onPostExecute(Boolean ok) {
		super.onPostExecute(ok);
		// With no callback the result is dropped and no dialog is shown.
		if (callback != null) {
			if (ok) {
				// isWifi reads the active network again here, so the network type checked is the
				// one at completion time.
				if (isWifi()) {
					callback.onAllowed();
				} else {
					CustomerDialog dialog = new CustomerDialog(activity);
					dialog.showAtTop();
					dialog.setTitle(R.string.system_announce, Gravity.CENTER);
					dialog.setContent(R.string.current_3g_mode, Gravity.LEFT);
					dialog.setOkButton(R.string.current_3g_mode_continue, new RetryClickListener(this));
					dialog.setCancelButton(R.string.cancel, null);
				}
			} else {
				callback.onDenied();
			}
		}
	}
}
