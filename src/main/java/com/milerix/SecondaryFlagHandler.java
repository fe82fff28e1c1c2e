/*
 * Handler that passes each message's obj to setBackgroundVisible on the activity; senders must put
 * a Boolean in obj.
 */
package com.milerix;

import android.os.Handler;
import android.os.Message;

class SecondaryFlagHandler extends Handler {
	// Passes the message's boolean to setBackgroundVisible

	final gxSelectUFOActivity activity;

	SecondaryFlagHandler(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.setBackgroundVisible((Boolean)msg.obj);
	}
}
