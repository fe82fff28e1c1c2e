/*
 * Writes both SetFHWiFiActivity fields to the drone in one setWiFiConfig2 call, keeping the
 * channel it reads first, then judges success by reading the name and key back.
 */
package com.milerix;

import android.view.View;
import android.widget.Toast;

import com.guanxu.technology.ls_drone.R;

class SaveNamePasswordClickListener implements View.OnClickListener {
	// Gives the drone the typed name and password on its current channel; both read back confirm
	// it

	final SetFHWiFiActivity activity;

	SaveNamePasswordClickListener(SetFHWiFiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String ssid = activity.ssidEdit.getText().toString();
		String psk = activity.pskEdit.getText().toString();
		int userID = gxSelectUFOActivity.userID;
		gxSelectUFOActivity.setWiFiConfig2(userID, ssid, gxSelectUFOActivity.getChannel(userID), psk);
		String ssidConfirm = gxSelectUFOActivity.getWifiSSID(userID);
		// The name may sit inside a longer read-back (contains), but the key must match exactly; a
		// null key read back makes equals false and so shows the failure toast.
		boolean saved = ssidConfirm != null && ssidConfirm.contains(ssid) && psk.equals(gxSelectUFOActivity.getWifiPSK(userID));
		Toast.makeText(activity, saved ? R.string.wifi_saved : R.string.wifi_save_failed, Toast.LENGTH_SHORT).show();
	}
}
