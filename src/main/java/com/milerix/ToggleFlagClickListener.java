/*
 * Flips toggleFlagOn and makes pulseFlag a one-second pulse, which ClearPulseFlagTask clears. It
 * also ends any touchFlag pulse from FlagResetClickListener.
 */
package com.milerix;

import android.view.View;

class ToggleFlagClickListener implements View.OnClickListener {

  final gxSelectUFOActivity activity;

  ToggleFlagClickListener(gxSelectUFOActivity activity) {
      this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.toggleFlagOn = !activity.toggleFlagOn;
    activity.touchFlag = false;
    activity.pulseFlag = true;
    
    activity.mainHandler.postDelayed(new ClearPulseFlagTask(this), 1000);
    
  }

}
