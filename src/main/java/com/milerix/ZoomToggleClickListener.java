/*
 * Click handler that hides the controls, reads the shared zoom state through getZoom and sets it
 * to the opposite value.
 */
package com.milerix;

import android.view.View;

class ZoomToggleClickListener implements View.OnClickListener {
	// Toggles zoom on each click

	final gxSelectUFOActivity activity;

	ZoomToggleClickListener(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideControls();

		if (gxSelectUFOActivity.getZoom()) {
			gxSelectUFOActivity.setZoom(false);
		} else {
			gxSelectUFOActivity.setZoom(true);
		}
	}
}
