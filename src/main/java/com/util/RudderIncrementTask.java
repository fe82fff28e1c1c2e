package com.util;

class RudderIncrementTask implements Runnable {
    final gx_Rudder rudder;

    RudderIncrementTask( gx_Rudder rudder )
    {
        super();
        this.rudder = rudder;
    }

    public void run() {
        // Each run raises Leftwheel_state by 85, then pushes it to the stick.
        rudder.Leftwheel_state += 85;
        rudder.updateLeftStickY();
    }

}
