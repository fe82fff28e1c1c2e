/*
 * Flips activity.unlocked on each click and picks lockSwitch's icon from the state before the
 * flip.
 */
package com.milerix;

import android.view.View;

import com.guanxu.technology.ls_drone.R;

/** Toggles the lock; locking also resets the rudder throttle. */
class LockToggleClickListener implements View.OnClickListener {

  final gxSelectUFOActivity activity;

  LockToggleClickListener(gxSelectUFOActivity activity) {
      this.activity = activity;
    }
    
    @Override public void onClick(View v) {
        if(activity.unlocked) {
            activity.lockSwitch.setImageResource(R.drawable.gd_unlock);
        }else {
            // The throttle is zeroed only when unlocked was false before the click, which is the
            // click that leaves unlocked true and shows gd_lock.
            activity.lockSwitch.setImageResource(R.drawable.gd_lock);
            activity.rudder.Leftwheel_state = 0;
            activity.rudder.updateLeftStickY();
        }
        activity.unlocked = !activity.unlocked;
    }
}
