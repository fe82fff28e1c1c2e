/*
 * Receiver holding a RemoteVideoListActivity; on a Wi-Fi network state change whose NetworkInfo
 * reports DISCONNECTED it shows the wrong-Wi-Fi message in the current language as a long toast.
 */
package com.milerix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.widget.Toast;

import com.guanxu.technology.ls_drone.R;
import com.util.language.StringsFollowLanguage;

/**
 * Tells the user when the Wi-Fi to the drone drops while its recordings are listed.
 */
class WifiStateReceiver extends BroadcastReceiver {
	final RemoteVideoListActivity activity;

	WifiStateReceiver(final RemoteVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		// Any other action is ignored, so only network state changes reach the check below.
		if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
			NetworkInfo network = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
			// A missing NetworkInfo, or any other state such as CONNECTING or CONNECTED, shows
			// nothing; each disconnect broadcast shows a fresh toast.
			if (network != null && network.getState() == NetworkInfo.State.DISCONNECTED) {
				Toast.makeText(activity, StringsFollowLanguage.getString(R.string.connect_wrong_wifi),
						Toast.LENGTH_LONG).show();
			}
		}
	}
}
