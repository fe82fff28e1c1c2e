/*
 * Seek bar listener that keeps the latest position, raises the shared isSeeking flag while the
 * user drags, and on release jumps playback and clears the flag.
 */
package com.milerix;

import android.widget.SeekBar;

class PlaybackSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	// React to SeekBar scrubs, updating local progress and jump command

	final gxSelectUFOActivity activity;
	int progress;

	PlaybackSeekBarListener(gxSelectUFOActivity activity) {
		this.activity = activity;
		progress = 0;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
		progress = value;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		gxSelectUFOActivity.isSeeking = true;
	}

	/**
	 * On release, progress*100/10000 is passed to jumpPlayBack, which is progress divided by 100
	 * with integer truncation: 5000 gives 50 and 99 gives 0.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// 将seek设置为seekbar的百分比 (jump to timestamp)
		gxSelectUFOActivity.jumpPlayBack(progress * 100 / 10000);
		// isSeeking is cleared only after the jump call, so PeriodicRefreshTask sends no refresh
		// messages until then.
		gxSelectUFOActivity.isSeeking = false;
	}
}
