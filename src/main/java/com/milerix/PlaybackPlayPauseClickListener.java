/*
 * Click handler that hides the controls, then asks playback to continue when paused or to pause
 * when playing. The shared playbackPaused flag and the button image change only when that call
 * returns true.
 */
package com.milerix;

import android.view.View;

import com.guanxu.technology.ls_drone.R;

class PlaybackPlayPauseClickListener implements View.OnClickListener {
	// Toggles playback between paused and continued, updating the button icon

	final gxSelectUFOActivity activity;

	PlaybackPlayPauseClickListener(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.hideControls();
		// Because of &&, continuePBPlay runs only when paused; if it returns false, the else-if is
		// skipped too because playbackPaused is still true.
		if (gxSelectUFOActivity.playbackPaused && gxSelectUFOActivity.continuePBPlay()) {
			gxSelectUFOActivity.playbackPaused = !gxSelectUFOActivity.playbackPaused ? true : false;
			activity.playButton.setImageResource(R.drawable.btn_pb_play);
		} else if (!gxSelectUFOActivity.playbackPaused && gxSelectUFOActivity.pausePBPlay()) {
			gxSelectUFOActivity.playbackPaused = !gxSelectUFOActivity.playbackPaused ? true : false;
			activity.playButton.setImageResource(R.drawable.btn_pb_pause);
		}
	}
}
