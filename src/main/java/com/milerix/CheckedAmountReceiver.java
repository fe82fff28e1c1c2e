/*
 * Broadcast receiver that recounts the checked holders across every group of
 * RemoteVideoListActivity.groupedItems, stores the total in selectedCount and refreshes the count
 * label.
 */
package com.milerix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.util.media.ChildViewHolder;

import java.util.List;

/**
 * Counts the checked recordings and shows the count.
 */
class CheckedAmountReceiver extends BroadcastReceiver {
	final RemoteVideoListActivity activity;

	CheckedAmountReceiver(final RemoteVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(final Context context, final Intent intent) {
		// The total is rebuilt from zero on every broadcast, not adjusted, so repeated broadcasts
		// give the same number and empty groups add nothing.
		int count = 0;
		for (List<ChildViewHolder> holders : activity.groupedItems) {
			for (ChildViewHolder holder : holders) {
				if (holder.checked) {
					count++;
				}
			}
		}
		activity.selectedCount = count;
		activity.updateCountText();
	}
}
