package com.milerix;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
	// Calls the activity's capture routine and re-sends the message with a lower count until it reaches 1

	private final int intervalMs;

	final gxSelectUFOActivity activity;

	CountdownHandler(gxSelectUFOActivity activity) {
		this.activity = activity;
		intervalMs = 400; // Repeat interval
	}

	@Override
	public void handleMessage(Message msg) {
		activity.capturePhoto();

		// A message with what = N triggers N captures, 400 ms apart; for example, 3 gives three
		// calls. Values of 1 or less give one call.
		if (msg.what > 1) {
			msg.what--;
			activity.captureHandler.sendEmptyMessageDelayed(msg.what, intervalMs);
		}
	}
	
}
