/*
 * Click handler that sets the activity's isExposureLocked flag to true; nothing here sets it back
 * to false.
 */
package com.milerix;

import android.view.View;

class EnableFlagClickListener implements View.OnClickListener {

	final gxSelectUFOActivity activity;

	EnableFlagClickListener(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.isExposureLocked = true;
	}
}
