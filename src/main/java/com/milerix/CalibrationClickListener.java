/*
 * A tap raises activity.calibrating for 800 ms and shows the active calibration icon.
 * ClearCalibrationFlagRunnable lowers the flag, and at 3000 ms ResetCalibrationImageRunnable
 * restores the icon and clears busy so the next tap is accepted.
 */
package com.milerix;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.guanxu.technology.ls_drone.R;

class CalibrationClickListener implements View.OnClickListener {
    final gxSelectUFOActivity activity;
    boolean busy;

    CalibrationClickListener(gxSelectUFOActivity outerRef) {
        activity = outerRef;
        busy = false;
    }

    @Override
    public void onClick(View view) {
        // busy blocks repeat taps for 3 s, while calibrating stays true for only 800 ms.
        if (!busy) {
            activity.calibrating = true;
            busy = true;
            ((ImageView) view).setImageResource(R.drawable.calibrationen);
            // Handler() binds to the looper of the thread handling the click, so both runnables
            // run there; the tapped view must be an ImageView.
            Handler handler = new Handler();
            handler.postDelayed(new ClearCalibrationFlagRunnable(this), 800);
            handler.postDelayed(new ResetCalibrationImageRunnable(this, view), 3000);
        }
    }
}
