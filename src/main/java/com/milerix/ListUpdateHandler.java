/*
 * Handler on RemoteVideoListActivity that shows msg.obj as a short toast; senders must put a
 * String in obj, since it is cast directly.
 */
package com.milerix;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Shows the message that DownloadThread sends when a download ends ("completed" or "cancel").
 */
class ListUpdateHandler extends Handler {
	final RemoteVideoListActivity activity;

	ListUpdateHandler(final RemoteVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(final Message msg) {
		Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
	}
}
