/*
 * Clears pulseFlag one second after ToggleFlagClickListener sets it, via mainHandler.
 */
package com.milerix;

class ClearPulseFlagTask implements Runnable {

  final ToggleFlagClickListener listener;

		ClearPulseFlagTask(ToggleFlagClickListener listener) {
    this.listener = listener;
  }

	public void run() {
		listener.activity.pulseFlag = false;
	}
}
