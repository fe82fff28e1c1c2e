/*
 * Clears touchFlag one second after FlagResetClickListener sets it, via mainHandler.
 */
package com.milerix;

class ClearTouchFlagTask implements Runnable {

  final FlagResetClickListener listener;

	ClearTouchFlagTask(FlagResetClickListener listener) {
    this.listener = listener;
  }

        public void run() {
	listener.activity.touchFlag = false;
 	}
}
