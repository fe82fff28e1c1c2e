/*
 * Only dismisses the dialog: the held DeleteClickListener is not read, and no file or list is
 * touched.
 */
package com.util.media;

import android.content.DialogInterface;

/**
 * Closes the delete dialog and keeps the recording.
 */
class DeleteCancelListener implements DialogInterface.OnClickListener {

	final DeleteClickListener listener;

	DeleteCancelListener(final DeleteClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
