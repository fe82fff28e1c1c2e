package com.util;

/**
 * Holds backRoll alone true for 500 ms, then clears all four; an interrupt leaves backRoll set.
 */
class RudderFourthPulseThread extends Thread {
    final gx_Rudder rudder;

    RudderFourthPulseThread( gx_Rudder rudder )
    {
        super();
        this.rudder = rudder;
    }

    public void run() {
        try {
            rudder.RorL = false;
            rudder.RorR = false;
            rudder.ForB = false;
            rudder.FsorS = true;
            Thread.sleep(500);
            rudder.RorL = false;
            rudder.RorR = false;
            rudder.ForB = false;
            rudder.FsorS = false;
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
