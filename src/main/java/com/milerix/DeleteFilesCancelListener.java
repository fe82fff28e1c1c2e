/*
 * Negative button of the delete-files dialog; dismissing is all it does, so select mode and the
 * current checks remain for another try.
 */
package com.milerix;

import android.content.DialogInterface;

/**
 * Closes the delete dialog and keeps the recordings.
 */
class DeleteFilesCancelListener implements DialogInterface.OnClickListener {
	final RemoteVideoListActivity activity;

	DeleteFilesCancelListener(final RemoteVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
