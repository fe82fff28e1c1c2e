package com.milerix;

/**
 * Starts video through the static activityRef, not through the stored activity.
 */
class StartVideoRunnable implements Runnable {
    final gxSelectUFOActivity activity;

    StartVideoRunnable(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }
    @Override
    public void run() {
        gxSelectUFOActivity.activityRef.wifiManager.startVideo();
    }
}
