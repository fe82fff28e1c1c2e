/*
 * Ends the device session, resets the static userID to 0, closes SetFHWiFiActivity and starts a
 * new HomeActivity.
 */
package com.milerix;

import android.content.Intent;
import android.view.View;

class WifiBackClickListener implements View.OnClickListener {
	// The back image does what the back key does: log out, clear the session id and return home

	final SetFHWiFiActivity activity;

	WifiBackClickListener(SetFHWiFiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		gxSelectUFOActivity.logout(gxSelectUFOActivity.userID);
		// Later SDK calls read this static, so they get 0 instead of the ended session's id.
		gxSelectUFOActivity.userID = 0;
		activity.finish();
		activity.startActivity(new Intent(activity, HomeActivity.class));
	}
}
