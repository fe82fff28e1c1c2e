/*
 * Handles the one-key take-off/landing button by flipping the activity's aKeyState between the
 * stop and start flags. From stop, it raises the take-off flag, shows the landing icon and posts
 * AKeyLandingTask, which clears take-off after 1.2 s. From start, it raises landing, shows the
 * take-off icon and posts AKeyTakeOffTask, which clears landing after 1.2 s.
 */
package com.milerix;

import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.telnotra.DeviceModelConfig;
import com.milerix.gxSelectUFOActivity.AKeyStartOrStop;
import com.guanxu.technology.ls_drone.R;
import com.util.language.StringsFollowLanguage;

class AKeyClickListener implements View.OnClickListener {

  final gxSelectUFOActivity activity;

  AKeyClickListener(gxSelectUFOActivity activity) {
      this.activity = activity;
    }
    
    @Override public void onClick(View v) {
      // On JAMARA_F1_X the height limit must already be on. Otherwise the click only shows a long
      // toast and no flag, icon or state changes.
      if(DeviceModelConfig.model == "JAMARA_F1_X" && !activity.isLimitedHigh()){
        Toast.makeText(activity, StringsFollowLanguage.getString(R.string.set_high_limit_firstly), Toast.LENGTH_LONG).show();
      }else if(activity.aKeyState == AKeyStartOrStop.A_KEY_STOP_FLAG){
        if(DeviceModelConfig.model == "JAMARA_F1_X"){
          activity.flyingFlag = false;
        }
        activity.setLanding(false);
        activity.setTakeOff(true);
        activity.takeOffButton.setImageResource(R.drawable.gx_landing);
        activity.aKeyState = AKeyStartOrStop.A_KEY_START_FLAG;
        new Handler().postDelayed(new AKeyLandingTask(this),1200);
      }else{
        activity.setTakeOff(false);
        activity.setLanding(true);
        activity.takeOffButton.setImageResource(R.drawable.gx_take_off);
        activity.aKeyState = AKeyStartOrStop.A_KEY_STOP_FLAG;
        new Handler().postDelayed(new AKeyTakeOffTask(this),1200);
      }
    }
}
