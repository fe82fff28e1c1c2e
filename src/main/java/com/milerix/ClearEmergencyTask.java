/*
 * Ends the emergency-stop pulse 300 ms after EmergencyStopClickListener sets it.
 */
package com.milerix;

class ClearEmergencyTask implements Runnable {

  final EmergencyStopClickListener listener;

  ClearEmergencyTask(EmergencyStopClickListener listener) {
    this.listener = listener;
  }

  @Override public void run() {
    listener.activity.setEmergencyStop(false);
  }
}
