package com.milerix;

/**
 * Posted task that takes the delayed photo on the thread that runs it.
 */
class DelayedPhotoRunnable implements Runnable {
    final gxSelectUFOActivity activity;
    
    DelayedPhotoRunnable(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.capturePhoto();
    }
}
