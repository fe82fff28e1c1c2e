/*
 * Handler that shows both trim help images when the message's obj is true and hides both when it
 * is false; senders must put a Boolean in obj.
 */
package com.milerix;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class OverlayVisibilityHandler extends Handler {
	// Shows or hides the two bottom images

	final gxSelectUFOActivity activity;

	OverlayVisibilityHandler(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if ((Boolean)msg.obj) {
			activity.trimHelpLeft.setVisibility(View.VISIBLE);
			activity.trimHelpRight.setVisibility(View.VISIBLE);
		} else {
			activity.trimHelpLeft.setVisibility(View.INVISIBLE);
			activity.trimHelpRight.setVisibility(View.INVISIBLE);
		}
	}
}
