/*
 * Blocks whichever thread runs it until nativeThread ends, ignoring any exception from join, then
 * calls handleNativeExit unless mExitCalledFromJava is set.
 */
package com.milerix;

class ExitWaitRunnable implements Runnable {
    final gxSelectUFOActivity activity;

    ExitWaitRunnable(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }
    @Override
    public void run() {
        try {
            gxSelectUFOActivity.nativeThread.join();
        } catch (Exception e) {
        } finally {
            // Inside finally, so this check runs even when join is interrupted.
            if (!gxSelectUFOActivity.mExitCalledFromJava) {
                gxSelectUFOActivity.handleNativeExit();
            }
        }
    }
}
