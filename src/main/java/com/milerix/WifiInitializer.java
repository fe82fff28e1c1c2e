/*
 * Thread that runs loadRecordList and then messages refreshHandler.
 */
package com.milerix;

/**
 * Reads the drone's recording list off the UI thread, then has RefreshHandler show it.
 */
class WifiInitializer extends Thread {
	final RemoteVideoListActivity activity;

	WifiInitializer(final RemoteVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadRecordList();
		// Sent only after loading returns, so RefreshHandler builds from a complete recordFiles.
		activity.refreshHandler.sendEmptyMessage(0);
	}
}
