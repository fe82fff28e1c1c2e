/*
 * Hides hintView one second after TwoScreenToggleListener shows it, but only if it is still
 * visible, so a GONE view stays GONE.
 */
package com.milerix;

import android.view.View;

class HideViewTask implements Runnable {

  final TwoScreenToggleListener listener;

HideViewTask(TwoScreenToggleListener listener) {
    this.listener = listener;
}

	public void run() {
		if (listener.activity.hintView.getVisibility() == View.VISIBLE) {
			listener.activity.hintView.setVisibility(View.INVISIBLE);
		}
	}
}
