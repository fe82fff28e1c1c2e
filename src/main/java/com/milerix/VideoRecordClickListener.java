/*
 * Click handler that treats cardFlag as the recording state: true stops recording and false starts
 * it, but only if checkSdCard passes.
 */
package com.milerix;

import android.view.View;

import com.guanxu.technology.ls_drone.R;

class VideoRecordClickListener implements View.OnClickListener {
	// Toggles video recording on the device and its icon

	final gxSelectUFOActivity activity;

	VideoRecordClickListener(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.cardFlag) {
			activity.recordSdView.setImageResource(R.drawable.videodis);
			gxSelectUFOActivity.stopDevRecord(gxSelectUFOActivity.userID);
		} else if (activity.checkSdCard()) {
			activity.recordSdView.setImageResource(R.drawable.videoen);
			gxSelectUFOActivity.startDevRecord(gxSelectUFOActivity.userID);
		} else {
			return;
		}

		// A failed SD check returns early, so the flag flips only after a stop or a started
		// recording.
		activity.cardFlag = !activity.cardFlag;
	}
}
