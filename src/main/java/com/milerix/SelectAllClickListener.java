/*
 * Marks every holder in every group of groupedItems as checked, then broadcasts
 * ACTION_CHECKED_AMOUNT_CHANGED.
 */
package com.milerix;

import android.content.Intent;
import android.view.View;

import com.util.media.ChildViewHolder;
import com.util.media.FileExpandableAdapter;

import java.util.List;

/**
 * Checks every recording and has CheckedAmountReceiver count them.
 */
class SelectAllClickListener implements View.OnClickListener {
	final RemoteVideoListActivity activity;

	SelectAllClickListener(final RemoteVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		for (List<ChildViewHolder> holders : activity.groupedItems) {
			for (ChildViewHolder holder : holders) {
				holder.checked = true;
			}
		}
		// selectedCount is not set here; the receiver recounts all holders, so holders that were
		// already checked are not counted twice.
		activity.sendBroadcast(new Intent(FileExpandableAdapter.ACTION_CHECKED_AMOUNT_CHANGED));
	}
}
