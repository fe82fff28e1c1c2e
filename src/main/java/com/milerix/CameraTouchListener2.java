/*
 * Touch listener that changes the photo button image on press and schedules a reset on release or
 * cancel. On press, SD init status 2 selects camera_carden. Any other status selects cameraen and,
 * for photo or Anyka device types, shows the sd_not_found toast guarded by the activity's
 * toastFlag.
 */
package com.milerix;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.telnotra.WiFiDeviceRecognition;
import com.telnotra.DeviceTypeConstants;
import com.guanxu.technology.ls_drone.R;
import com.util.WiFiHandler;
import com.util.language.StringsFollowLanguage;

class CameraTouchListener2 implements View.OnTouchListener {
	// Updates the photo button icon on press and release

	final gxSelectUFOActivity activity;

	CameraTouchListener2(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch(event.getAction()) {
			case android.view.MotionEvent.ACTION_DOWN:
			if (WiFiHandler.getInitSDStatus() == 2) {
				activity.photoButton.setImageResource(R.drawable.camera_carden);
			} else {
				activity.photoButton.setImageResource(R.drawable.cameraen);
				int devType = WiFiDeviceRecognition.getCurrentDevType();
				if ((devType == DeviceTypeConstants.DEV_TYPE_PHOTO || devType == DeviceTypeConstants.DEV_TYPE_ANYKA) && activity.toastFlag) {
					Toast.makeText(activity, StringsFollowLanguage.getString(R.string.sd_not_found), Toast.LENGTH_LONG).show();
					// Clearing toastFlag after the first toast means later presses show no toast
					// while the flag stays false.
					activity.toastFlag = false;
				}
			}
			break;
			
			case android.view.MotionEvent.ACTION_UP:
			case android.view.MotionEvent.ACTION_CANCEL:
			// Release or cancel restores the icon 500 ms later through mainHandler.
			activity.mainHandler.postDelayed(new CameraResetTask(this), 500);
			break;

			default:
		}
		// Returning false leaves the event unconsumed, so the button's normal touch and click
		// handling still runs.
		return false;
	}
}
