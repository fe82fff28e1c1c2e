/*
 * Click handler that flips the activity's takingOff flag and sets the button image from the new
 * value: aden while it is true, ad_selector while it is false.
 */
package com.milerix;

import android.view.View;

import com.guanxu.technology.ls_drone.R;

class ToggleStateClickListener implements View.OnClickListener {
	// Toggles button state visual

	final gxSelectUFOActivity activity;

	ToggleStateClickListener(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.takingOff) {
			activity.takingOff = false;
		} else {
			activity.takingOff = true;
		}
		if (activity.takingOff) {
			activity.adButton.setImageResource(R.drawable.aden);
		} else {
			activity.adButton.setImageResource(R.drawable.ad_selector);
		}
	}
}
