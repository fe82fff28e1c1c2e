package com.milerix;

import android.os.Handler;
import android.view.View;

import com.milerix.gxSelectUFOActivity.AKeyStartOrStop;
import com.guanxu.technology.ls_drone.R;

class AKeyStopClickListener implements View.OnClickListener {

  final gxSelectUFOActivity activity;

  AKeyStopClickListener(gxSelectUFOActivity activity) {
      this.activity = activity;
    }
    
  /**
   * Holds the stop flag for 1.2 s and resets the one-key state to stopped. takeOffButton may be null.
   */
  @Override public void onClick(View v) {
    activity.setAKeyStop(true);
    if (activity.takeOffButton != null) {
      activity.takeOffButton.setImageResource(R.drawable.gx_take_off);
    }
    activity.setAKeyState(AKeyStartOrStop.A_KEY_STOP_FLAG);
    new Handler().postDelayed(new ClearStopTask(this), 1200);
  }
}
