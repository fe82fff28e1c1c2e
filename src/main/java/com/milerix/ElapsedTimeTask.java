package com.milerix;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

class ElapsedTimeTask implements Runnable {
	// Counts elapsed seconds once per second and shows them in timeText

	final gxSelectUFOActivity activity;

	ElapsedTimeTask(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Post-increment, so the value formatted is the count before this tick; 3661 gives
		// 01:01:01. The GMT zone keeps the local offset out of the hours.
		final int thisRes = activity.elapsedSeconds++;

		//format as HH:mm:ss
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
		//设置时区为UTC
		formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
		//seconds to milliseconds
		long ms = thisRes * 1000;
		activity.timeText.setText(formatter.format(ms));

		//loop every 1 second(1000ms)
		activity.elapsedTimeHandler.postDelayed(activity.elapsedTimeRunnable,1000);
	}
}
