/*
 * Drives the start/stop button from loadingFlag. LimitedHighClickListener also flips that flag, so
 * a click here acts on whatever state the last of the two listeners left.
 */
package com.milerix;

import android.view.View;
import android.widget.ImageView;

import com.telnotra.DeviceModelConfig;
import com.guanxu.technology.ls_drone.R;

class StartStopClickListener implements View.OnClickListener {

  final gxSelectUFOActivity activity;

	StartStopClickListener(gxSelectUFOActivity activity) {
      this.activity = activity;
	 }

    /**
     * Each click flips loadingFlag. On shows the landing button and its group; off hides them and
     * always clears flyingFlag. v must be an ImageView.
     */
    @Override public void onClick(View v) {
      
      activity.loadingFlag = !activity.loadingFlag;
      
      if(activity.loadingFlag == true) {    
	      activity.startStopButtons.setVisibility(View.VISIBLE);
        activity.landingButton.setVisibility(View.VISIBLE);
        
        // The throttle is set to 128 only when turning on. Turning off leaves Leftwheel_state as
        // it was, whereas LimitedHighClickListener zeroes it.
        activity.rudder.Leftwheel_state = 128;
        activity.rudder.updateLeftStickY();
        
        ((ImageView) v).setImageResource(R.drawable.start_stop_on);

        // Only these six models get flyingFlag set on start; for the rest it keeps its value.
        if(DeviceModelConfig.model == "LS_UFO" || DeviceModelConfig.model == "JJRC_UFO" 
		   || DeviceModelConfig.model == "QIMMIQ" || DeviceModelConfig.model == "HYBRID" || DeviceModelConfig.model == "XINAO_UFO" 
		   || DeviceModelConfig.model == "HIMOTO") {
          activity.flyingFlag = true;
        }
        
      }else {
        activity.startStopButtons.setVisibility(View.GONE);
        activity.landingButton.setVisibility(View.GONE);
        
        ((ImageView) v).setImageResource(R.drawable.start_stop_off);
        activity.flyingFlag = false;
      }
    }

}
