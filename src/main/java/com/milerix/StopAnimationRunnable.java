/*
 * Runs on the home handler's thread to stop the loading animation and to clear the progress bar's
 * animation and drawing cache.
 */
package com.milerix;

class StopAnimationRunnable implements Runnable {
    final HomeAnimationThread thread;
    
    StopAnimationRunnable(final HomeAnimationThread thread) {
        this.thread = thread;
    }
    
    @Override
    public void run() {
        thread.activity.loadingAnim.stop();
        thread.activity.progressBar.clearAnimation();
        thread.activity.progressBar.destroyDrawingCache();
    }
}
