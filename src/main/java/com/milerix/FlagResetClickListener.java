/*
 * Recentres the rudder track and flips resetFlagOn. It makes touchFlag a one-second pulse, which
 * ClearTouchFlagTask clears on mainHandler. It also clears pulseFlag, ending any pulse started by
 * ToggleFlagClickListener.
 */
package com.milerix;

import android.view.View;

import com.telnotra.DeviceModelConfig;

class FlagResetClickListener implements View.OnClickListener {

  final gxSelectUFOActivity activity;

  FlagResetClickListener(gxSelectUFOActivity activity) {
      this.activity = activity;
  }

  @Override public void onClick(View v) {
    activity.rudder.backToZeroTrack();
    
    activity.resetFlagOn = !activity.resetFlagOn;
    activity.pulseFlag = false;
    activity.touchFlag = true;
    
    activity.mainHandler.postDelayed(new ClearTouchFlagTask(this), 1000);

    // Only the listed models also have flyingFlag cleared by this click; for other models it keeps
    // its value.
    if(DeviceModelConfig.model == "LS_UFO" || DeviceModelConfig.model == "CX_36" 
    		|| DeviceModelConfig.model == "CX_37" || DeviceModelConfig.model == "CX_10WIFI" || DeviceModelConfig.model == "GX_WIFIUFO" || DeviceModelConfig.model == "HISKY_FPV" || DeviceModelConfig.model == "CX_10D"
                   || DeviceModelConfig.model == "GX_UFO" || DeviceModelConfig.model == "JJRC_UFO" || DeviceModelConfig.model == "DARK_CAVALIER" || DeviceModelConfig.model == "QIMMIQ" || DeviceModelConfig.model == "HYBRID" || DeviceModelConfig.model == "XINAO_UFO" 
				   || DeviceModelConfig.model == "HIMOTO") {
          activity.flyingFlag = false;
    }
  }

}
