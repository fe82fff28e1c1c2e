/*
 * Click handler on SettingActivity that inverts autodyneOn, shows the new state on the optional
 * switch image and saves it through the activity's prefs.
 */
package com.milerix;

import android.view.View;

import com.guanxu.technology.ls_drone.R;

class AutodyneClickListener implements View.OnClickListener {
	// Flips selfie (autodyne) mode, shows it on the switch when the layout has one, and saves it

	final SettingActivity activity;

	AutodyneClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.autodyneOn = !activity.autodyneOn;
		// Layouts without this switch leave the field null; the mode is then still flipped and
		// saved, only not shown.
		if (activity.autodyneModeSwitch != null)
			activity.autodyneModeSwitch.setImageResource(activity.autodyneOn ? R.drawable.open_icon : R.drawable.close_icon);
		activity.prefs.setAutodyneMode(activity.autodyneOn);
	}
}
