/*
 * Positive button of the single delete dialog; it builds a DeleteFilesConfirmListener and forwards
 * dialog and which, so both dialogs share one deletion path.
 */
package com.milerix;

import android.content.DialogInterface;

/**
 * The single delete dialog's OK: deletes the checked recordings, as the files dialog does.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final RemoteVideoListActivity activity;

	DeleteConfirmListener(final RemoteVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		new DeleteFilesConfirmListener(activity).onClick(dialog, which);
	}
}
