/*
 * Receiver holding a HomeActivity whose onReceive is empty, so every broadcast it gets is dropped
 * without effect.
 */
package com.milerix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WifiStateReceiver3 extends BroadcastReceiver {
	// Keeps HomeActivity registered for Wi-Fi changes (CX_10WIFI and CX_36 only); the home screen
	// acts on none of them, like AlbumSelectActivity's receiver for the same filter

	final HomeActivity activity;

	WifiStateReceiver3(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
