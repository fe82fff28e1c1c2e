/*
 * Click handler that inverts SettingActivity.twoScreenOn, shows it on twoScreenSwitch and stores
 * it with prefs.setTwoScreen.
 */
package com.milerix;

import android.view.View;

import com.guanxu.technology.ls_drone.R;

class TwoScreenClickListener implements View.OnClickListener {
	// Flips two-screen mode, shows it on the switch and saves it

	final SettingActivity activity;

	TwoScreenClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.twoScreenOn = !activity.twoScreenOn;
		activity.twoScreenSwitch.setImageResource(activity.twoScreenOn ? R.drawable.open_icon : R.drawable.close_icon);
		// gxSelectUFOActivity reads getTwoScreen in onCreate and clicks its two-screen button when
		// set, so this applies on the next launch.
		activity.prefs.setTwoScreen(activity.twoScreenOn);
	}
}
