/*
 * Opens the app's own store page, built from HomeActivity's package name, with a market view
 * intent.
 */
package com.milerix;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

class ShopLinkClickListener implements View.OnClickListener {
	// SM_UFO's shop link. The code names no shop address, so it opens the store page of this app,
	// the one store link the home screen has

	final HomeActivity activity;

	ShopLinkClickListener(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName()));
		// NEW_TASK lets the store open in a task of its own.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// startActivity throws ActivityNotFoundException when nothing handles the market
			// scheme; the toast is shown instead of a crash.
			Toast.makeText(activity, "Couldn't launch the market", Toast.LENGTH_SHORT).show();
		}
	}
}
