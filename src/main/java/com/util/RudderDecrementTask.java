package com.util;

class RudderDecrementTask implements Runnable {
    final gx_Rudder rudder;

    RudderDecrementTask( gx_Rudder rudder )
    {
        super();
        this.rudder = rudder;
    }

    public void run() {
        // Each run lowers Leftwheel_state by 85, then pushes it to the stick.
        rudder.Leftwheel_state -= 85;
        rudder.updateLeftStickY();
    }
}
