/*
 * Positive button of the delete-files dialog: every checked holder is deleted on the device by its
 * current index in recordFiles, then the screen leaves select mode and the list is rebuilt from
 * recordFiles.
 */
package com.milerix;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.util.media.ChildViewHolder;

import java.util.List;

/**
 * Deletes the checked recordings from the drone's SD card, leaves select mode and shows the list
 * again.
 */
class DeleteFilesConfirmListener implements DialogInterface.OnClickListener {
	final RemoteVideoListActivity activity;

	DeleteFilesConfirmListener(final RemoteVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		for (List<ChildViewHolder> holders : activity.groupedItems) {
			for (ChildViewHolder holder : holders) {
				String name = holder.file.getPath();
				// The device numbers its recordings in list order, so each index is read afresh.
				if (holder.checked && gxSelectUFOActivity.deleteSdRecord(gxSelectUFOActivity.userID,
						activity.recordFiles.indexOf(name))) {
					// The path is dropped only when the device reports success, so a failed delete
					// stays listed after the refresh.
					activity.recordFiles.remove(name);
				}
			}
		}
		// The synthetic back key leaves select mode as the cancel button does; it is skipped when
		// the mode is already off, since back would then close the screen.
		if (activity.isSelectMode()) {
			activity.onKeyDown(KeyEvent.KEYCODE_BACK,
					new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		}
		// RefreshHandler builds a new adapter from the pruned recordFiles.
		activity.refreshHandler.sendEmptyMessage(0);
	}
}
