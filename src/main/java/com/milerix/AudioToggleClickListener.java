/*
 * Click handler that hides the controls, then opens or closes the audio device at
 * audioDeviceIds[1] depending on the shared static audioOpen flag.
 */
package com.milerix;

import android.view.View;

class AudioToggleClickListener implements View.OnClickListener {
	// Turns audio on/off

	final gxSelectUFOActivity activity;

	AudioToggleClickListener(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideControls();
		if (gxSelectUFOActivity.audioOpen) {
			// The flag flips only when the call returns 0, so a failed close or open leaves
			// audioOpen unchanged and the next click tries the same action again.
			if (gxSelectUFOActivity.closeAudio(gxSelectUFOActivity.audioDeviceIds[1]) == 0)
				gxSelectUFOActivity.audioOpen = false;
		} else {
			if (gxSelectUFOActivity.openAudio(gxSelectUFOActivity.audioDeviceIds[1]) == 0)
				gxSelectUFOActivity.audioOpen = true;
		}
	}
}
