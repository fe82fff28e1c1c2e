/*
 * Handler of StartActivity that opens HomeActivity on any message; the code is ignored, so
 * DelayedStartRunnable's delay alone sets the timing.
 */
package com.milerix;

import android.os.Handler;
import android.os.Message;

class StartHandler extends Handler {
	// Leaves the splash for HomeActivity; launchActivity also finishes the splash

	final StartActivity activity;

	StartHandler(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.launchActivity(activity, HomeActivity.class);
	}
}
