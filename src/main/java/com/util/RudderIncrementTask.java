package com.util;

class RudderIncrementTask implements Runnable {
    final gx_Rudder rudder;

    RudderIncrementTask( gx_Rudder rudder1 )
    {
        super();
        this.rudder = rudder1;
    }

    public void run() {
        // Each run raises pitchState by 85, then pushes it to the stick.
        rudder.Leftwheel_state += 85;
        rudder.updateLeftStickY();
    }

}
