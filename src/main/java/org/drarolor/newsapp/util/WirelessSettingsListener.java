/*
 * Opens the system wireless settings screen for result with request code 37, letting the starting
 * activity react when the user returns.
 */
package org.drarolor.newsapp.util;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class WirelessSettingsListener implements View.OnClickListener {
    final Activity activity;

    WirelessSettingsListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
        activity.startActivityForResult(intent, 37);
    }
}
