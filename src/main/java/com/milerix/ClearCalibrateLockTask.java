/*
 * Clears calibrating when CalibrateLockClickListener's 30-second delay ends, even if a later click
 * set it again.
 */
package com.milerix;

class ClearCalibrateLockTask implements Runnable {

  final CalibrateLockClickListener listener;

  ClearCalibrateLockTask(CalibrateLockClickListener listener) {
    this.listener = listener;
  }


        @Override
        public void run() {
        listener.activity.calibrating = false;
    }
}
