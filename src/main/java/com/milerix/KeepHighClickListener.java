/*
 * Click handler that inverts SettingActivity.keepHighOn, shows it on keepHighSwitch and stores it
 * with prefs.setKeepHigh.
 */
package com.milerix;

import android.view.View;

import com.guanxu.technology.ls_drone.R;

class KeepHighClickListener implements View.OnClickListener {
	// Flips keep-high, shows it on the switch and saves it

	final SettingActivity activity;

	KeepHighClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.keepHighOn = !activity.keepHighOn;
		activity.keepHighSwitch.setImageResource(activity.keepHighOn ? R.drawable.open_icon : R.drawable.close_icon);
		// gxSelectUFOActivity reads getKeepHigh in onCreate, so the change applies the next time
		// the flight screen is created.
		activity.prefs.setKeepHigh(activity.keepHighOn);
	}
}
