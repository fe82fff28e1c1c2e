package com.milerix;

/**
 * Posted task that takes the delayed photo on the thread that runs it.
 */
class ActivityInitRunnable implements Runnable {
    final gxSelectUFOActivity activity;
    
    ActivityInitRunnable(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.capturePhoto();
    }
}
