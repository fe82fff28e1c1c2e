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
		if (1 == gxSelectUFOActivity.speedIndex || 2 == gxSelectUFOActivity.speedIndex)
			gxSelectUFOActivity.speedIndex--;
		else if (gxSelectUFOActivity.speedIndex == 0)
			gxSelectUFOActivity.speedIndex = 7;
		else if (7 == gxSelectUFOActivity.speedIndex)
			gxSelectUFOActivity.speedIndex += 1;
		else if (8 == gxSelectUFOActivity.speedIndex)
			return;

		// The index runs 2, 1, 0, 7, 8; indexes 3 to 6 are resent unchanged. speedNames needs at
		// least 9 entries, and the label changes only if setPBSpeed succeeds.
		if (gxSelectUFOActivity.setPBSpeed(gxSelectUFOActivity.speedIndex)) {
			activity.speedText.setText(gxSelectUFOActivity.speedNames[gxSelectUFOActivity.speedIndex]);
		}
	}
}
