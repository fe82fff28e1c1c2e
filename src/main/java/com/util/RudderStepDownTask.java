package com.util;

class RudderStepDownTask implements Runnable {
	final gx_Rudder rudder;

    RudderStepDownTask(gx_Rudder rudder) {
    	this.rudder = rudder;
    }
	@Override
	public void run() {
		// One step lowers throttle by rudder.half; offsets are reapplied after each change.
		rudder.engineNum -= rudder.half;
		rudder.applyRightStickOffsets();
	}
}
