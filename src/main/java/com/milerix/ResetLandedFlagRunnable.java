/*
 * Posted task that sets the activity's landed flag back to false when it runs.
 */
package com.milerix;

class ResetLandedFlagRunnable implements Runnable {
    final gxSelectUFOActivity activity;
    
    ResetLandedFlagRunnable(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.landed = false;
    }
}
