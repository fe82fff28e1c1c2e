/*
 * Hands the tapped item's path to gxSelectUFOActivity through static fields and starts it, so its
 * onCreate enters playback mode.
 */
package com.milerix;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Plays the tapped recording in the flight screen's player.
 */
class VideoItemClickListener implements AdapterView.OnItemClickListener {
	final RemoteVideoListActivity activity;

	VideoItemClickListener(final RemoteVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position,
			final long id) {
		gxSelectUFOActivity.playRecFile = activity.adapter.getPath(position);
		// Both statics must be set before startActivity because onCreate reads them; the flight
		// screen's onDestroy sets isRemotePlayBack back to 0.
		gxSelectUFOActivity.isRemotePlayBack = 1;
		Intent intent = new Intent(activity, gxSelectUFOActivity.class);
		activity.startActivity(intent);
	}
}
