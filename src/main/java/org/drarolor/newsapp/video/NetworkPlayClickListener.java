/*
 * Chooses, on click, how to start video playback from the current network type. No connection
 * shows a toast, mobile data defers to the activity's mobile-network dialog, and Wi-Fi plays at
 * once.
 */
package org.drarolor.newsapp.video;

import android.view.View;

import org.drarolor.newsapp.util.AppUtils;
import org.drarolor.newsapp.util.NetworkType;

class NetworkPlayClickListener implements View.OnClickListener {
    final VideoManagerActivity activity;

    NetworkPlayClickListener(VideoManagerActivity videoManagerActivity) {
        this.activity = videoManagerActivity;
    }

    @Override
    public void onClick(View view) {
        NetworkType networkType = AppUtils.getNetworkType(this.activity);
        if (networkType == NetworkType.NETWORK_IN_AVAILABLE) {
            AppUtils.showToast(this.activity, "您当前的设备无网络连接，请检查网络!", true);
        } else if (networkType == NetworkType.NET_WORK_MOBILE) {
            this.activity.showMobileNetworkDialog();
        } else if (networkType == NetworkType.NETWORK_WIFI) {
            // If the type matches none of the three checks, the click does nothing.
            this.activity.playVideo();
        }
    }
}
