/*
 * Dismisses the dialog and nothing else: a running download is left alone, and the held listener
 * is not read.
 */
package com.util.media;

import android.content.DialogInterface;

/**
 * Closes the download dialog; DownloadThread still reports how the download ended.
 */
class DownloadCancelListener implements DialogInterface.OnClickListener {

	final DownloadClickListener listener;

	DownloadCancelListener(final DownloadClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
