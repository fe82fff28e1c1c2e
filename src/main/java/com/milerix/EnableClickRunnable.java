/*
 * Posted task that makes the activity's photo button clickable again when it runs.
 */
package com.milerix;

class EnableClickRunnable implements Runnable {
    final gxSelectUFOActivity activity;
    
    EnableClickRunnable(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.photoButton.setClickable(true);
    }
}
