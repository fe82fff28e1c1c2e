/*
 * Runnable that sets the photo button of the owning listener's activity back to the cameradis
 * image; CameraTouchListener2 posts it after a release.
 */
package com.milerix;

import com.guanxu.technology.ls_drone.R;

class CameraResetTask implements Runnable {
	// Resets the photo button icon

	final CameraTouchListener2 owner;

	CameraResetTask(CameraTouchListener2 owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.activity.photoButton.setImageResource(R.drawable.cameradis);
	}
}
