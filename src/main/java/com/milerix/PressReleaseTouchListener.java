/*
 * Touch listener that calls toggleGravity on both press and release, so one tap calls it twice.
 */
package com.milerix;

import android.view.MotionEvent;
import android.view.View;

class PressReleaseTouchListener implements View.OnTouchListener {
	// Calls the activity's gravity toggle on both press and release

	final gxSelectUFOActivity activity;

	PressReleaseTouchListener(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case android.view.MotionEvent.ACTION_UP:
			case android.view.MotionEvent.ACTION_DOWN:
				activity.toggleGravity();
			break;
		}
		// Returning true for every event consumes the whole gesture, moves included.
		return true;
	}
}
