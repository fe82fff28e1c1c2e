/*
 * Handler that passes each message's obj to the activity's setVideoVisible, so senders must put a
 * Boolean in obj.
 */
package com.milerix;

import android.os.Handler;
import android.os.Message;

class FlagHandler extends Handler {
	// Passes the message's boolean to setVideoVisible

	final gxSelectUFOActivity activity;

	FlagHandler(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.setVideoVisible((Boolean)msg.obj);
	}
}
