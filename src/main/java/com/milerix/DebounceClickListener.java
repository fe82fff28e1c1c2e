/*
 * Click handler that sets the activity's flipMode, then posts a ResetFlagTask that clears it 300
 * ms later, through a new Handler on the calling thread's looper.
 */
package com.milerix;

import android.os.Handler;
import android.view.View;

class DebounceClickListener implements View.OnClickListener {
	// Turns flip mode on for 300 ms

	final gxSelectUFOActivity activity;

	DebounceClickListener(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.flipMode = true;
		new Handler().postDelayed(new ResetFlagTask(this), 300);
	}
}
