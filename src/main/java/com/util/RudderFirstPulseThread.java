package com.util;

/**
 * Holds leftRoll alone true for 500 ms, then clears all four roll flags.
 */
class RudderFirstPulseThread extends Thread {
    final gx_Rudder rudder;

    RudderFirstPulseThread( gx_Rudder rudder )
    {
        super();
        this.rudder = rudder;
    }

    public void run() {
        try {
            this.rudder.RorL = true;
            this.rudder.RorR = false;
            this.rudder.ForB = false;
            this.rudder.FsorS = false;
            Thread.sleep(500L);
            this.rudder.RorL = false;
            this.rudder.RorR = false;
            this.rudder.ForB = false;
            this.rudder.FsorS = false;
        } catch (InterruptedException e) {
            // On interrupt the flags stay as set above.
            e.printStackTrace();
        }
    }
}
