/*
 * Click handler that clears timerRunning, disconnects the Wi-Fi manager and starts SettingActivity
 * with an extra naming this activity. It then finishes the activity and kills its own process.
 */
package com.milerix;

import android.content.Intent;
import android.view.View;

class RestartToSettingClickListener implements View.OnClickListener {
	// Opens SettingActivity, then finishes this activity and kills the process

	final gxSelectUFOActivity activity;

	RestartToSettingClickListener(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.timerRunning) {
			activity.timerRunning = false;
		}
		activity.wifiManager.disconnect();
		Intent intent = new Intent(activity.getApplicationContext(), SettingActivity.class);
		intent.putExtra(SettingActivity.EXTRA_FLAG_KEY, "GXSELECTUFOACTIVITY_ACTIVITY_FLAG");
		activity.startActivity(intent);
		activity.finish();
		// Killing the process ends every thread and pending handler message in it, so anything not
		// saved before this line is lost.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
