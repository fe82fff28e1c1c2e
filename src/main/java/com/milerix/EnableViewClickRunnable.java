/*
 * Posted task that re-enables clicks on the activity's photo button, the same effect as the other
 * enable task.
 */
package com.milerix;

class EnableViewClickRunnable implements Runnable {
    final gxSelectUFOActivity activity;
    
    EnableViewClickRunnable(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        activity.photoButton.setClickable(true);
    }
}
