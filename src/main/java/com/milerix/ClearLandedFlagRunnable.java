/*
 * Posted task that resets the activity's landed flag to false when it runs.
 */
package com.milerix;

class ClearLandedFlagRunnable implements Runnable {
    final gxSelectUFOActivity activity;
    
    ClearLandedFlagRunnable(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.landed = false;
    }
}
