package com.util;

/**
 * Holds rightRoll alone true for 500 ms, then clears all four; an interrupt leaves rightRoll set.
 */
class RudderSecondPulseThread extends Thread {
    final gx_Rudder rudder;

    RudderSecondPulseThread( gx_Rudder rudder )
    {
        super();
        this.rudder = rudder;
    }

    public void run() {
        try {
            rudder.RorL = false;
            rudder.RorR = true;
            rudder.ForB = false;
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
