/*
 * Forwards a tap on the back arrow to RemoteVideoListActivity.onKeyDown as a synthetic back
 * key-down, so the arrow and the hardware key share one code path.
 */
package com.milerix;

import android.view.KeyEvent;
import android.view.View;

/**
 * The back arrow: does what the back key does.
 */
class BackClickListener implements View.OnClickListener {
	final RemoteVideoListActivity activity;

	BackClickListener(final RemoteVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
