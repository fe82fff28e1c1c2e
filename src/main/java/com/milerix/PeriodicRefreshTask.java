package com.milerix;

import android.os.Message;

class PeriodicRefreshTask implements Runnable {
	// Every 200 ms sends message 1 unless the seek bar is being dragged

	final gxSelectUFOActivity activity;

	PeriodicRefreshTask(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Skip the refresh message while the seek bar is dragged, but always reschedule
		// refreshRunnable so the loop keeps going.
		if (!gxSelectUFOActivity.isSeeking) {
			Message msg = activity.playbackHandler.obtainMessage();
			msg.what = 1;
			activity.playbackHandler.sendMessage(msg);
		}

		//loop every 200ms
		activity.timerHandler.postDelayed(activity.refreshRunnable, 200);
	}
}
