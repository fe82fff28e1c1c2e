/*
 * Clears debounceActive on the activity, ending the 30 s window that ClickDebounceListener opened.
 */
package com.milerix;

class ClearDebounceRunnable implements Runnable {
    final ClickDebounceListener outer;

    ClearDebounceRunnable(ClickDebounceListener holder) {
        outer = holder;
    }
    @Override
    public void run() {
        outer.activity.debounceActive = false;
    }
}
