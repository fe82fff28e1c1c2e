/*
 * Posted task that clears the activity's connecting flag on the thread that runs it.
 */
package com.milerix;

class ClearConnectingFlagRunnable implements Runnable {
    final gxSelectUFOActivity activity;
    
    ClearConnectingFlagRunnable(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.connecting = false;
    }
}
