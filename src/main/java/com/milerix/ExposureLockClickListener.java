package com.milerix;

import android.view.View;

class ExposureLockClickListener implements View.OnClickListener {

	final gxSelectUFOActivity activity;

	ExposureLockClickListener(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only sets the flag; nothing in this listener ever clears it.
		activity.isExposureLocked = true;
	}
}
