/*
 * Receiver for SetWiFiActivity that swaps the progress bar and the password group on each Wi-Fi
 * network state change.
 */
package com.milerix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import com.guanxu.technology.ls_drone.R;

class WifiStateReceiver2 extends BroadcastReceiver {
	// While the phone is off Wi-Fi the screen shows its progress bar; once it is connected the
	// name and password fields take its place

	final SetWiFiActivity activity;

	WifiStateReceiver2(SetWiFiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Broadcasts with any other action return before any view is touched.
		if (!WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
			return;
		}
		NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
		// A missing NetworkInfo counts as not connected; isConnected is false in every state but
		// CONNECTED, so the two views are always opposite.
		boolean connected = info != null && info.isConnected();
		activity.progressBar.setVisibility(connected ? View.GONE : View.VISIBLE);
		activity.findViewById(R.id.password_setting_group).setVisibility(connected ? View.VISIBLE : View.GONE);
	}
}
