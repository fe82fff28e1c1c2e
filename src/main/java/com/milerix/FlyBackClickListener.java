package com.milerix;

import android.view.View;
import android.widget.Toast;

import com.guanxu.technology.ls_drone.R;

class FlyBackClickListener implements View.OnClickListener {
	// Toggles "fly-back" mode; it is only turned on when the throttle is not zero

	final gxSelectUFOActivity activity;

	FlyBackClickListener(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Turning off is always allowed. Turning on needs a nonzero getRudderP value; otherwise
		// only a toast appears and the flag stays off.
		if (activity.flyBackActive) {
			activity.flyBackButton.setImageResource(R.drawable.fly_back_selector);
			// The ternary just negates the flag: false here, true in the branch below.
			activity.flyBackActive = !activity.flyBackActive ? true : false;
		} else {
			if (activity.getRudderP() != 0) { //若油门不在最低位置，开始go home
				activity.flyBackButton.setImageResource(R.drawable.fly_backen);
				activity.flyBackActive = !activity.flyBackActive ? true : false;
			} else { //否则提示要先推油门杆
				Toast.makeText(activity, "Please push throttle forward", Toast.LENGTH_LONG).show();
			}
		}

	}
}
