/*
 * Click handler that hides the controls and moves the shared speedIndex one step along 8, 7, 0, 1,
 * 2. It sends the index to setPBSpeed and shows the matching speedNames entry only when that call
 * succeeds.
 */
package com.milerix;

import android.view.View;

class PlaybackSpeedStepUpClickListener implements View.OnClickListener {
	// Steps the playback speed index (0->1, 1->2, stops at 2, 8->7, 7->0)

	final gxSelectUFOActivity activity;

	PlaybackSpeedStepUpClickListener(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideControls();
		//控制变速变量值
		if (0 == gxSelectUFOActivity.speedIndex) {
			gxSelectUFOActivity.speedIndex += 1;
		} else if (1 == gxSelectUFOActivity.speedIndex) {
			gxSelectUFOActivity.speedIndex += 1;
		} else if (2 == gxSelectUFOActivity.speedIndex) {
			// Index 2 is the top, so the click does nothing, not even a resend.
			return;
		} else if (8 == gxSelectUFOActivity.speedIndex) {
			gxSelectUFOActivity.speedIndex -= 1;
		} else if (7 == gxSelectUFOActivity.speedIndex) {
			gxSelectUFOActivity.speedIndex = 0;
		}

		// Indexes 3 to 6 match no branch and are resent unchanged. speedIndex is already changed
		// even when setPBSpeed fails, so the label can then lag behind the index.
		if (gxSelectUFOActivity.setPBSpeed(gxSelectUFOActivity.speedIndex)) {
			activity.speedText.setText(gxSelectUFOActivity.speedNames[gxSelectUFOActivity.speedIndex]);
		}
	}
}
