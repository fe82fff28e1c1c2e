package com.util;

/**
 * Holds frontRoll alone true for 500 ms, then clears all four; an interrupt leaves frontRoll set.
 */
class RudderThirdPulseThread extends Thread {
    final gx_Rudder rudder;

    RudderThirdPulseThread( gx_Rudder rudder )
    {
        super();
        this.rudder = rudder;
    }

    public void run() {
        try {
            rudder.RorL = false;
            rudder.RorR = false;
            rudder.ForB = true;
            rudder.FsorS = false;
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
