/*
 * Checks the two SetWiFiActivity fields, writes the new name and key to the drone, then reads the
 * name back; success toasts and finishes, failure toasts and keeps the screen open for a retry.
 */
package com.milerix;

import android.view.View;
import android.widget.Toast;

import com.guanxu.technology.ls_drone.R;

class NextClickListener implements View.OnClickListener {
	// Gives the drone the new Wi-Fi name and password on its current channel, once the name has
	// minSsidLength characters and the password minPasswordLength; the name read back confirms it

	final SetWiFiActivity activity;

	NextClickListener(SetWiFiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String ssid = activity.ssidEditText.getText().toString();
		String psk = activity.passwordEditText.getText().toString();
		// The name is checked first and each check returns with its own message; e.g. a
		// 3-character name with minSsidLength 4 never reaches the password check.
		if (ssid.length() < activity.minSsidLength) {
			Toast.makeText(activity, R.string.wifi_name_too_short, Toast.LENGTH_SHORT).show();
			return;
		}
		if (psk.length() < activity.minPasswordLength) {
			Toast.makeText(activity, R.string.wifi_password_too_short, Toast.LENGTH_SHORT).show();
			return;
		}
		int userID = gxSelectUFOActivity.userID;
		// The channel is read from the device just before writing, so setWiFiConfig2 gets the
		// current one back unchanged.
		gxSelectUFOActivity.setWiFiConfig2(userID, ssid, gxSelectUFOActivity.getChannel(userID), psk);
		String ssidConfirm = gxSelectUFOActivity.getWifiSSID(userID);
		// The test is contains, not equals, so a read-back that holds the typed name inside a
		// longer string still counts as saved; null counts as failed.
		if (ssidConfirm != null && ssidConfirm.contains(ssid)) {
			Toast.makeText(activity, R.string.wifi_saved, Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			Toast.makeText(activity, R.string.wifi_save_failed, Toast.LENGTH_SHORT).show();
		}
	}
}
