package com.util;

class RudderRStepDownTask implements Runnable {
	final gx_Rudder rudder;
	
	RudderRStepDownTask(gx_Rudder rudder) {
		this.rudder = rudder;
	}
	@Override
	public void run() {
		// One step lowers pitch by rudder.half; offsets are reapplied after each change.
		rudder.BackNum -= rudder.half;
		rudder.applyRightStickOffsets();
	}

}
