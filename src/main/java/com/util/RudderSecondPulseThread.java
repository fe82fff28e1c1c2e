/*
 * When started, sets rightRoll alone for 500 ms with the other roll flags cleared, then clears all
 * four, giving the rudder a half-second right pulse off the caller's thread. An interrupt leaves
 * rightRoll set.
 */
package com.util;

class RudderSecondPulseThread extends Thread {
    final gx_Rudder rudder;

    RudderSecondPulseThread( gx_Rudder rudder )
    {
        super();
        this.rudder = rudder;
    }

    public void run() {
        try {
            rudder.leftRoll = false;
            rudder.rightRoll = true;
            rudder.frontRoll = false;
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
