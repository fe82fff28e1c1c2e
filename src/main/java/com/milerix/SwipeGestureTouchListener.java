/*
 * Touch listener that records the X position on press. When a release lands more than 100 px to
 * the left of that position, it clears timerRunning and disconnects Wi-Fi. It then opens
 * PictureViewActivity with a right-to-left slide, finishes this activity and kills the process.
 */
package com.milerix;

import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.guanxu.technology.ls_drone.R;

class SwipeGestureTouchListener implements View.OnTouchListener {
	// A swipe to the left of more than 100 px opens PictureViewActivity and ends this process

	final gxSelectUFOActivity activity;

	SwipeGestureTouchListener(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (MotionEvent.ACTION_DOWN == event.getAction()) {
			activity.touchDownX = event.getX();
			Log.e("", "ontouch down");
		}
		if (MotionEvent.ACTION_UP == event.getAction()) {
			Log.e("", "ontouch up");
			// Example: down at 400 and up at 250 gives 150, which leaves the screen; a swipe to
			// the right gives a negative value and does nothing.
			if ((activity.touchDownX - event.getX()) > 100.0f) {
				if (activity.timerRunning) {
					activity.timerRunning = false;
				}
				activity.wifiManager.disconnect();
				Intent intent = new Intent(activity, PictureViewActivity.class);
				intent.putExtra("CALL_FROM_ACTIVITY", "GXSELECTUFOACTIVITY_ACTIVITY_FLAG");
				activity.startActivity(intent);
				activity.finish();
				activity.overridePendingTransition(R.anim.enter_right_to_left, R.anim.exit_right_to_left);
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		}
		// Returning true consumes every event, so the up event keeps coming to this listener after
		// the down.
		return true;
	}
}
