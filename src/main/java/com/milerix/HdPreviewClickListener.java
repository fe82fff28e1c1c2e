/*
 * Click handler that inverts SettingActivity.hdPreviewOn, shows it on hdPreviewSwitch and stores
 * it with prefs.setHdPreview.
 */
package com.milerix;

import android.view.View;

import com.guanxu.technology.ls_drone.R;

class HdPreviewClickListener implements View.OnClickListener {
	// Flips HD preview, shows it on the switch and saves it

	final SettingActivity activity;

	HdPreviewClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hdPreviewOn = !activity.hdPreviewOn;
		// Unlike the autodyne switch there is no null check here, so the layout must provide
		// hdPreviewSwitch.
		activity.hdPreviewSwitch.setImageResource(activity.hdPreviewOn ? R.drawable.open_icon : R.drawable.close_icon);
		activity.prefs.setHdPreview(activity.hdPreviewOn);
	}
}
