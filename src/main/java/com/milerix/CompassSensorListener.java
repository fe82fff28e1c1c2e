/*
 * Smooths the compass heading into activity.tiltRoll. Each sensor event marks the compass ready
 * and mirrors the azimuth into 0..360. It then picks the equal angle within 180 degrees of the
 * current tiltRoll and moves tiltRoll part of the way across the gap.
 */
package com.milerix;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.view.animation.AccelerateInterpolator;

class CompassSensorListener implements SensorEventListener{
    final float factor=1f;

    final gxSelectUFOActivity activity;

    CompassSensorListener(gxSelectUFOActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onSensorChanged(SensorEvent _sensorevent) {
		float f;

		activity.compassReady = true;
		// Negating, adding 720 and taking mod 360 keeps the result in 0..360: azimuth 90 gives
		// -90, then 630, then 270.
		f = -1 * _sensorevent.values[0];
		
		f += 720;
		f = f % 360;
		
		// Unwraps the angle so the step takes the short way round. With tiltRoll 10, f 270 becomes
		// -90, a gap of -100.
		if(f-activity.tiltRoll > 180){
			f -= 360;
		}else if(f-activity.tiltRoll < -180){
			f += 360;
		}
		float realDiff = f-activity.tiltRoll;
		float diff;
		if(Math.abs(realDiff) > 1)
			diff = (realDiff>0)?1:-1;
		else
			diff = realDiff;
		
		// move the heading part of the way toward the new sensor value
		activity.tiltRoll += realDiff * (new AccelerateInterpolator().getInterpolation((Math.abs(diff)>1)?0.4f:0.3f));
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

}
