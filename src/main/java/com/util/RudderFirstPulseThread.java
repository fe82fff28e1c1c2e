/*
 * When started, sets leftRoll alone for 500 ms with the other three roll flags cleared, then
 * clears all four. The rudder sees a half-second left pulse, and the sleep runs on this thread
 * rather than the caller's.
 */
package com.util;

class RudderFirstPulseThread extends Thread {
    final gx_Rudder rudder;

    RudderFirstPulseThread( gx_Rudder rudder )
    {
        super();
        this.rudder = rudder;
    }

    public void run() {
        try {
            this.rudder.leftRoll = true;
            this.rudder.rightRoll = false;
            this.rudder.frontRoll = false;
            this.rudder.backRoll = false;
            Thread.sleep(500L);
            this.rudder.leftRoll = false;
            this.rudder.rightRoll = false;
            this.rudder.frontRoll = false;
            this.rudder.backRoll = false;
        } catch (InterruptedException e) {
            // On interrupt the flags stay as set above.
            e.printStackTrace();
        }
    }
}
