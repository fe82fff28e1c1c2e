/*
 * Toggles compass mode from the compass button and swaps its icon to match. Until
 * CompassSensorListener has delivered a reading and set compassReady, a click only shows a short
 * "unavailable" toast and leaves the mode unchanged.
 */
package com.milerix;

import android.view.View;
import android.widget.Toast;

import com.guanxu.technology.ls_drone.R;
import com.util.language.StringsFollowLanguage;

class CompassToggleClickListener implements View.OnClickListener {

  final gxSelectUFOActivity activity;

  CompassToggleClickListener(gxSelectUFOActivity activity) {
      this.activity = activity;
    }
    
    @Override public void onClick(View v) {
        if(!activity.compassReady) {
            Toast.makeText(activity, StringsFollowLanguage.getString(R.string.compass_unavialable), Toast.LENGTH_SHORT).show();
            return ;
        }

        // The icon is set before the flag flips, so it shows the mode being entered.
        if(activity.isCompassMode()) {
            activity.compassButton.setImageResource(R.drawable.compass_selector);
            activity.setCompassMode(false);
        }else {
            activity.compassButton.setImageResource(R.drawable.abe_compassen);   
            activity.setCompassMode(true);
        }
    }
}
