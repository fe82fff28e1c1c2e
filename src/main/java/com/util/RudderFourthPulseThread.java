/*
 * When started, sets backRoll alone for 500 ms with the other roll flags cleared, then clears all
 * four, giving the rudder a half-second back pulse off the caller's thread. An interrupt leaves
 * backRoll set.
 */
package com.util;

class RudderFourthPulseThread extends Thread {
    final gx_Rudder rudder;

    RudderFourthPulseThread( gx_Rudder rudder )
    {
        super();
        this.rudder = rudder;
    }

    public void run() {
        try {
            rudder.leftRoll = false;
            rudder.rightRoll = false;
            rudder.frontRoll = false;
            rudder.backRoll = true;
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
