package com.milerix;

import com.guanxu.technology.ls_drone.R;

class EnableCalibrateTask implements Runnable {

  final CalibrateClickListener listener;

	 EnableCalibrateTask(CalibrateClickListener listener) {
      this.listener = listener;
    }

        /**
         * Undoes the calibrate click after three seconds: the button is clickable again, the icon
         * is normal, and calibrating is false.
         */
        public void run() {
	listener.activity.calibrationButton.setClickable(true);
        listener.activity.calibrationButton.setImageResource(R.drawable.calibration_selector);
        listener.activity.calibrating = false;
 	}
}
