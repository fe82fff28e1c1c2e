/*
 * When started, sets frontRoll alone for 500 ms with the other roll flags cleared, then clears all
 * four, giving the rudder a half-second front pulse off the caller's thread. An interrupt leaves
 * frontRoll set.
 */
package com.util;

class RudderThirdPulseThread extends Thread {
    final gx_Rudder rudder;

    RudderThirdPulseThread( gx_Rudder rudder )
    {
        super();
        this.rudder = rudder;
    }

    public void run() {
        try {
            rudder.leftRoll = false;
            rudder.rightRoll = false;
            rudder.frontRoll = true;
            rudder.backRoll = false;
            Thread.sleep(500);
            rudder.leftRoll = false;
            rudder.rightRoll = false;
            rudder.frontRoll = false;
            rudder.backRoll = false;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

    }
}
