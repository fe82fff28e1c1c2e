package com.milerix;

class ClearCalibrationFlagRunnable implements Runnable {
    final CalibrationClickListener outer;

    ClearCalibrationFlagRunnable(CalibrationClickListener holder) {
        outer = holder;
    }
    @Override
    public void run() {
        // Ends the 800 ms pulse on calibrating; taps stay blocked until the 3 s reset.
        outer.activity.calibrating = false;
    }
}
