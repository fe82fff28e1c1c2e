/*
 * Changes only the drone's key: the current name and channel are read from the device and sent
 * back together with the typed password.
 */
package com.milerix;

import android.view.View;
import android.widget.Toast;

import com.guanxu.technology.ls_drone.R;

class SavePasswordClickListener implements View.OnClickListener {
	// Gives the drone the typed password with its current name and channel; the password read
	// back confirms it

	final SetFHWiFiActivity activity;

	SavePasswordClickListener(SetFHWiFiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String psk = activity.pskEdit.getText().toString();
		int userID = gxSelectUFOActivity.userID;
		gxSelectUFOActivity.setWiFiConfig2(userID, gxSelectUFOActivity.getWifiSSID(userID),
				gxSelectUFOActivity.getChannel(userID), psk);
		// Only the key read back decides the result; psk.equals gives false for a null read-back,
		// which shows the failure toast.
		boolean saved = psk.equals(gxSelectUFOActivity.getWifiPSK(userID));
		Toast.makeText(activity, saved ? R.string.wifi_saved : R.string.wifi_save_failed, Toast.LENGTH_SHORT).show();
	}
}
