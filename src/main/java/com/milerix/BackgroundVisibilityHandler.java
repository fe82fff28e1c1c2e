package com.milerix;

import android.os.Handler;
import android.os.Message;

class BackgroundVisibilityHandler extends Handler {
	// Passes the message's boolean to setBackgroundVisible

	final gxSelectUFOActivity activity;

	BackgroundVisibilityHandler(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.obj must be a Boolean; a null obj throws on unboxing.
		activity.setBackgroundVisible((Boolean)msg.obj);
	}
}
