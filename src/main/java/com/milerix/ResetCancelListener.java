/*
 * Negative button of SettingActivity's trim-reset dialog; it only dismisses, so no trim and no
 * saved setting changes.
 */
package com.milerix;

import android.content.DialogInterface;

class ResetCancelListener implements DialogInterface.OnClickListener {
	// Leaves the trims as they are

	final SettingActivity activity;

	ResetCancelListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
