/*
 * One button serves two steps: outside select mode it reuses SelectClickListener to enter it, and
 * inside select mode it opens the delete-files confirmation.
 */
package com.milerix;

import android.view.View;

/**
 * The delete_button: enters select mode, and in select mode asks to delete the selected files.
 */
class DeleteClickListener implements View.OnClickListener {
	final RemoteVideoListActivity activity;

	DeleteClickListener(final RemoteVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		if (activity.isSelectMode()) {
			activity.showDeleteFilesDialog();
		} else {
			new SelectClickListener(activity).onClick(v);
		}
	}
}
