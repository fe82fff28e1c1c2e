/*
 * Closes SetWiFiActivity without sending anything to the device or logging out of its session.
 */
package com.milerix;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
	// Leaves the drone's Wi-Fi as it is

	final SetWiFiActivity activity;

	SkipClickListener(SetWiFiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
