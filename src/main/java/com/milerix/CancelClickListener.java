/*
 * Sends a synthetic back key-down to RemoteVideoListActivity.onKeyDown; the activity decides there
 * whether that leaves select mode or closes the screen.
 */
package com.milerix;

import android.view.KeyEvent;
import android.view.View;

/**
 * In select mode leaves it, otherwise goes back, as the back key does.
 */
class CancelClickListener implements View.OnClickListener {
	final RemoteVideoListActivity activity;

	CancelClickListener(final RemoteVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
