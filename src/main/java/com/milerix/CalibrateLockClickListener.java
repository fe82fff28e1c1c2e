package com.milerix;

import android.os.Handler;
import android.view.View;

class CalibrateLockClickListener implements View.OnClickListener {

  final gxSelectUFOActivity activity;

  CalibrateLockClickListener(gxSelectUFOActivity activity) {
      this.activity = activity;
    }
    
    /**
     * Sets calibrating for 30 seconds. A reset posted by an earlier click can clear it sooner.
     */
    @Override public void onClick(View v) {
      activity.calibrating = true;
      Handler disableCalibrationButtonHandler = new Handler();
      disableCalibrationButtonHandler.postDelayed(new ClearCalibrateLockTask(this), 30000);
    }
}
