/*
 * Raises the emergency-stop flag for 300 ms, after which ClearEmergencyTask clears it. It also
 * resets the launch button to its stopped state, so the next LaunchToggleClickListener click goes
 * to start.
 */
package com.milerix;

import android.os.Handler;
import android.view.View;

import com.milerix.gxSelectUFOActivity.AKeyStartOrStop;
import com.guanxu.technology.ls_drone.R;

class EmergencyStopClickListener implements View.OnClickListener {

  final gxSelectUFOActivity activity;

    EmergencyStopClickListener(gxSelectUFOActivity activity) {
      this.activity = activity;
    }
   @Override public void onClick(View v) {
      activity.setEmergencyStop(true);
      activity.aKeyLastMode = AKeyStartOrStop.A_KEY_STOP_FLAG;
      activity.aKeyStartStopButton.setImageResource(R.drawable.launch);
      new Handler().postDelayed(new ClearEmergencyTask(this), 300);
    }
  }
