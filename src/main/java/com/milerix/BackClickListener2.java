/*
 * Click handler for SetWiFiActivity's back image; it reads the static gxSelectUFOActivity.userID,
 * so that field must still hold the live session.
 */
package com.milerix;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
	// The back image does what the back key does: log out of the device and close the screen

	final SetWiFiActivity activity;

	BackClickListener2(SetWiFiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		gxSelectUFOActivity.logout(gxSelectUFOActivity.userID);
		activity.finish();
	}
}
