/*
 * Background thread that does no work of its own. It only posts the animation-stop task to the
 * home activity's handler.
 */
package com.milerix;

class HomeAnimationThread extends Thread {
    final HomeActivity activity;
    
    HomeAnimationThread(final HomeActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void run() {
        super.run();
        activity.handler.post(new StopAnimationRunnable(this));
    }
}
