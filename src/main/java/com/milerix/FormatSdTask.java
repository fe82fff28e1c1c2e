package com.milerix;

import android.widget.Toast;

class FormatSdTask implements Runnable {
	// Checks the SD card format status and closes the dialog when it is finished or failed

	final gxSelectUFOActivity activity;

	FormatSdTask(gxSelectUFOActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// Reads the status once per run. Status 2 reposts activity.formatPollRunnable after 1 s, so
		// polling goes on until 1 or another status comes back.
		switch(activity.wifiManager.formatStatus()) {
			case 1: //Format success
			activity.wifiManager.finishFormat();
			activity.sdFormatting = false;
			activity.alertDialog.dismiss();
			break;

			case 2: //Format is running, wait.
			activity.sdFormatting = true;
			activity.formatPollHandler.postDelayed(activity.formatPollRunnable, 1000);
			break;

			// Any status other than 1 or 2 counts as failure: clear sdFormatting and close the
			// dialog.
			default: //Format failed, Please restart device and check the sd card installing...
			activity.sdFormatting = false;
			Toast.makeText(gxSelectUFOActivity.context, "Format failed! Please restart device and check the sd card installing. ", Toast.LENGTH_LONG).show();
			activity.alertDialog.dismiss();
		}
	}
}
