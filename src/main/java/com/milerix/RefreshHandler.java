/*
 * Handler on RemoteVideoListActivity that rebuilds the recording list from recordFiles on any
 * message, after a load or a deletion.
 */
package com.milerix;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.util.media.RemoteVideoAdapter;

/**
 * Shows the recordings that loadRecordList read, or the notice when there are none.
 */
class RefreshHandler extends Handler {
	final RemoteVideoListActivity activity;

	RefreshHandler(final RemoteVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		// A new adapter is built each time rather than notifying the old one, so removals in
		// recordFiles always show.
		activity.adapter = new RemoteVideoAdapter(activity, activity.recordFiles);
		activity.videoListView.setAdapter(activity.adapter);
		// The notice appears only when recordFiles is empty and is hidden otherwise.
		activity.noticeView.setVisibility(activity.recordFiles.isEmpty() ? View.VISIBLE : View.GONE);
	}
}
