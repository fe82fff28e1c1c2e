package com.util;

class RudderStepUpTask implements Runnable {
	final gx_Rudder rudder;
	
	RudderStepUpTask(gx_Rudder rudder) {
		this.rudder = rudder;
	}
	@Override
	public void run() {
		// One step raises throttle by rudder.half; offsets are reapplied after each change.
		rudder.engineNum += rudder.half;
		rudder.applyRightStickOffsets();
	}

}
