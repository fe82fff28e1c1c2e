/*
 * Each click sets the one-key launch flag and flips aKeyLastMode between stop and start, showing
 * the stop icon once started and the launch icon once stopped. The launch flag is set in both
 * directions. EmergencyStopClickListener forces the mode back to stop.
 */
package com.milerix;

import android.view.View;

import com.milerix.gxSelectUFOActivity.AKeyStartOrStop;
import com.guanxu.technology.ls_drone.R;

class LaunchToggleClickListener implements View.OnClickListener {
  final gxSelectUFOActivity activity;

  LaunchToggleClickListener(gxSelectUFOActivity activity) {
      this.activity = activity;
    }
   @Override public void onClick(View v) {
     activity.setAKeyLaunch(true);
     if (activity.aKeyLastMode == AKeyStartOrStop.A_KEY_STOP_FLAG) {
       activity.aKeyLastMode = AKeyStartOrStop.A_KEY_START_FLAG;
       activity.aKeyStartStopButton.setImageResource(R.drawable.stop);
     } else {
       activity.aKeyLastMode = AKeyStartOrStop.A_KEY_STOP_FLAG;
       activity.aKeyStartStopButton.setImageResource(R.drawable.launch);
     }
   }
 }
