/*
 * Clears the activity's landing flag 1.2 s after AKeyClickListener raises it.
 */
package com.milerix;

class AKeyTakeOffTask implements Runnable {

  final AKeyClickListener listener;

  AKeyTakeOffTask(AKeyClickListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.activity.setLanding(false);
  }
}
