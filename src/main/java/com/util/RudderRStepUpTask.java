package com.util;

class RudderRStepUpTask implements Runnable {
	final gx_Rudder rudder;
			
	RudderRStepUpTask(gx_Rudder rudder) {
		this.rudder = rudder;
	}
	@Override
	public void run() {
		// One step raises pitch by rudder.half; offsets are reapplied after each change.
		rudder.BackNum += rudder.half;
		rudder.applyRightStickOffsets();
	}

}
