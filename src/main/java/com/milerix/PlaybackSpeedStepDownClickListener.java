package com.milerix;

import android.view.View;

class PlaybackSpeedStepDownClickListener implements View.OnClickListener {
	// Steps the playback speed index (1->0, 2->1, 0->7, 7->8, stops at 8)

	final gxSelectUFOActivity activity;

	PlaybackSpeedStepDownClickListener(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideControls();
		//控制变速变量值
		if (1 == gxSelectUFOActivity.modeIndex || 2 == gxSelectUFOActivity.modeIndex)
			gxSelectUFOActivity.modeIndex--;
		else if (gxSelectUFOActivity.modeIndex == 0)
			gxSelectUFOActivity.modeIndex = 7;
		else if (7 == gxSelectUFOActivity.modeIndex)
			gxSelectUFOActivity.modeIndex += 1;
		else if (8 == gxSelectUFOActivity.modeIndex)
			return;

		// The index runs 2, 1, 0, 7, 8; indexes 3 to 6 are resent unchanged. flagNames needs at
		// least 9 entries, and the label changes only if setPBSpeed succeeds.
		if (gxSelectUFOActivity.setPBSpeed(gxSelectUFOActivity.modeIndex)) {
			activity.speedText.setText(gxSelectUFOActivity.flagNames[gxSelectUFOActivity.modeIndex]);
		}
	}
}
