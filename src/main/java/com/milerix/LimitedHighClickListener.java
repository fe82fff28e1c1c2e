/*
 * Toggles the shared loadingFlag from the keep-high button. It then sets the left stick,
 * flyingFlag, the button icon and the rudder panel to match the new state.
 */
package com.milerix;

import android.view.View;

import com.telnotra.DeviceModelConfig;
import com.milerix.gxSelectUFOActivity.AKeyStartOrStop;
import com.guanxu.technology.ls_drone.R;

class LimitedHighClickListener implements View.OnClickListener {

  final gxSelectUFOActivity activity;

    LimitedHighClickListener(gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    /**
     * Flips loadingFlag. On sets flying and throttle 128; off clears flying and sets throttle 0.
     * The rudder panel follows loadingFlag either way.
     */
    @Override public void onClick(View v) {
      activity.loadingFlag = !activity.loadingFlag;
      
      if(activity.loadingFlag == true) {
        activity.flyingFlag = true;
        
        // updateLeftStickY follows each write to Leftwheel_state in both branches.
        activity.rudder.Leftwheel_state = 128;
        activity.rudder.updateLeftStickY();
        
        activity.keepHighButton.setImageResource(R.drawable.main_limited_high_pressed);

      }else {
        // On JAMARA_F1_X, turning the limit off also resets the one-key button to take-off and
        // aKeyState to stop, so AKeyClickListener's next press takes its take-off branch.
        if(DeviceModelConfig.model == "JAMARA_F1_X"){
          activity.takeOffButton.setImageResource(R.drawable.gx_take_off);
          activity.aKeyState = AKeyStartOrStop.A_KEY_STOP_FLAG;
        }
        
        activity.flyingFlag = false;
        
        activity.rudder.Leftwheel_state = 0;
        activity.rudder.updateLeftStickY();
        
        activity.keepHighButton.setImageResource(R.drawable.main_limited_high_normal);
      }
      
      // StartStopClickListener flips the same loadingFlag, so the panel follows whichever listener
      // changed it last.
      activity.setRudderPanelVisible(activity.loadingFlag);
    }
  }
