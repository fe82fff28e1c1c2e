/*
 * Clears the activity's take-off flag 1.2 s after AKeyClickListener raises it.
 */
package com.milerix;

class AKeyLandingTask implements Runnable {

  final AKeyClickListener listener;

  AKeyLandingTask(AKeyClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.activity.setTakeOff(false);
  }
}
