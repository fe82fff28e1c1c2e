/*
 * Clears the one-key stop flag 1.2 s after AKeyStopClickListener sets it.
 */
package com.milerix;

class ClearStopTask implements Runnable {

  final AKeyStopClickListener listener;

  ClearStopTask(AKeyStopClickListener listener) {
    this.listener = listener;
  }

  @Override public void run() {
    listener.activity.setAKeyStop(false);
  }
}
