/*
 * Asks gxSelectUFOActivity to delete the SD recording at the file's list index. Only a true result
 * removes it from both adapter lists and redraws.
 */
package com.util.media;

import android.content.DialogInterface;

import com.milerix.gxSelectUFOActivity;

/**
 * Deletes one recording from the drone's SD card and, when the drone confirms, from the list.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final DeleteClickListener listener;
	private final String filePath;

	DeleteConfirmListener(final DeleteClickListener listener, final String filePath) {
		this.listener = listener;
		this.filePath = filePath;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		RemoteVideoAdapter adapter = listener.adapter;
		// The device numbers its recordings in list order, as DownloadThread does.
		if (gxSelectUFOActivity.deleteSdRecord(gxSelectUFOActivity.userID,
				adapter.fileList.indexOf(filePath))) {
			// indexOf in the condition ran before these removals, so the device got the position
			// the file held. A false result leaves both lists unchanged.
			adapter.paths.remove(filePath);
			adapter.fileList.remove(filePath);
			adapter.notifyDataSetChanged();
		}
	}
}
