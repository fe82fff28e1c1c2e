/*
 * Runnable that lowers rudder.Leftwheel_state every 100 ms until it reaches 0 or gravityEnabled
 * becomes true. It blocks its own thread between steps, so it must not run on the UI thread.
 */
package com.milerix;

class ProgressDecayTask implements Runnable {
	// Gradually lowers the throttle value down to zero

	final gxSelectUFOActivity activity;

	ProgressDecayTask(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		int progress = activity.rudder.Leftwheel_state;
		// Starting values below 4 are left unchanged.
		if (activity.rudder.Leftwheel_state >= 4) { 
			while(true) {
				if (activity.gravityEnabled)
					break;
				
				// The step is 2% of the starting value, truncated: from 200, each step takes 4.
				// For starts under 50 this rounds to 0, and the else branch takes 2 instead.
				int newThrottle = activity.rudder.Leftwheel_state - (int)(progress * 0.02);
				if (newThrottle < 0) {
					activity.rudder.Leftwheel_state = 0;
					return;
				}
				
				if (newThrottle != activity.rudder.Leftwheel_state)
					activity.rudder.Leftwheel_state = newThrottle;
				else {
					newThrottle = activity.rudder.Leftwheel_state - 2;
					if (newThrottle < 0) {
						activity.rudder.Leftwheel_state = 0;
						return;
					}
					activity.rudder.Leftwheel_state = newThrottle;
				}
			
				// Waiting on a fresh local object acts as a 100 ms sleep; an interrupt is only
				// logged and the loop goes on.
				Object object = new Object();
				synchronized (object) {
					try {
						object.wait(100);//系统延迟100ms
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
