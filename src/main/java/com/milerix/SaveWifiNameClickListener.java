/*
 * Sets only the drone's name through setWifiSSID, then checks both that call's result and the name
 * read back.
 */
package com.milerix;

import android.view.View;
import android.widget.Toast;

import com.guanxu.technology.ls_drone.R;

class SaveWifiNameClickListener implements View.OnClickListener {
	// Gives the drone the typed Wi-Fi name; the name read back confirms it

	final SetFHWiFiActivity activity;

	SaveWifiNameClickListener(SetFHWiFiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String ssid = activity.ssidEdit.getText().toString();
		int userID = gxSelectUFOActivity.userID;
		boolean saved = gxSelectUFOActivity.setWifiSSID(userID, ssid);
		String ssidConfirm = gxSelectUFOActivity.getWifiSSID(userID);
		// Both must pass: a true return with a null read-back, or one lacking the typed name,
		// still shows the failure toast.
		saved = saved && ssidConfirm != null && ssidConfirm.contains(ssid);
		Toast.makeText(activity, saved ? R.string.wifi_saved : R.string.wifi_save_failed, Toast.LENGTH_SHORT).show();
	}
}
