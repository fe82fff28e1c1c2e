package com.milerix;

import android.os.Handler;
import android.view.View;

import com.guanxu.technology.ls_drone.R;

class CalibrateClickListener implements View.OnClickListener {

  final gxSelectUFOActivity activity;

	CalibrateClickListener(gxSelectUFOActivity activity) {
      this.activity = activity;
    }
    /**
     * Disables the button for three seconds, during which calibrating stays true. The posted task
     * re-enables the button and clears calibrating.
     */
    @Override public void onClick(View v) {
       activity.calibrating = true;
       activity.calibrationButton.setImageResource(R.drawable.calibrationen);
       activity.calibrationButton.setClickable(false);
       Handler enableCalibrationButtonHandler = new Handler();
       enableCalibrationButtonHandler.postDelayed(new EnableCalibrateTask(this), 3000);
       activity.rudder.backToZeroTrack();
    }
}
