/*
 * Posted 3000 ms after a calibration tap: clears the listener's busy flag so the next tap is
 * accepted and puts back the selector image; view must be an ImageView.
 */
package com.milerix;

import android.view.View;
import android.widget.ImageView;

import com.guanxu.technology.ls_drone.R;

class ResetCalibrationImageRunnable implements Runnable {
    final CalibrationClickListener outer;
    private final View view;

    ResetCalibrationImageRunnable(CalibrationClickListener holder, View view) {
        outer = holder;
        this.view = view;
    }
    @Override
    public void run() {
        outer.busy = false;
        ((ImageView) view).setImageResource(R.drawable.calibration_selector);
    }
}
