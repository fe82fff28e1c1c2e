/*
 * Negative button of the single-recording delete dialog; it only dismisses, leaving checks, select
 * mode and the list untouched.
 */
package com.milerix;

import android.content.DialogInterface;

/**
 * Closes the delete dialog and keeps the recordings.
 */
class DeleteCancelListener implements DialogInterface.OnClickListener {
	final RemoteVideoListActivity activity;

	DeleteCancelListener(final RemoteVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
