/*
 * Click handler that hides the controls and passes the next rotation index to rotate.
 */
package com.milerix;

import android.view.View;

class RotateClickListener implements View.OnClickListener {
	// Cycles the rotation index 0-3; overflow wraps to 0

	final gxSelectUFOActivity activity;
	int rotateIndex;

	RotateClickListener(gxSelectUFOActivity activity) {
		this.activity = activity;
		rotateIndex = 0;
	}

	@Override
	public void onClick(View v) {
		activity.hideControls();

		// The counter starts at 0 and wraps at 4, so clicks send 1, 2, 3, 0 and then repeat.
		rotateIndex++;
		if (rotateIndex == 4) {
			rotateIndex = 0;
		}
		gxSelectUFOActivity.rotate(rotateIndex);
	}
}
