package com.milerix;

import android.view.View;

import com.telnotra.DeviceModelConfig;
import com.guanxu.technology.ls_drone.R;

class Turnaround360ClickListener implements View.OnClickListener {
	// Toggles 360 flip mode; on the listed models it can't be turned on while the gravity sensor is active

	final gxSelectUFOActivity activity;

	Turnaround360ClickListener(gxSelectUFOActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.flipMode) { //finish 360 flip
			activity.flipMode = false;
			activity.button360.setImageResource(R.drawable.turnaround360_selector);
		} else {
			// Models are compared with ==, so a match needs currentModel to hold the same String
			// instances as these literals, not just equal text.
			if (DeviceModelConfig.currentModel == "GX_WIFIUFO" || DeviceModelConfig.currentModel == "EXPLORATION_UFO"
					|| DeviceModelConfig.currentModel == "ABE_UFO" || DeviceModelConfig.currentModel == "E_DRONE"
					|| DeviceModelConfig.currentModel == "ANYKA_WIFI_CAM" || DeviceModelConfig.currentModel == "ABE_720P_UFO"
					|| DeviceModelConfig.currentModel == "HISKY_FPV" || DeviceModelConfig.currentModel == "MDL" || DeviceModelConfig.currentModel == "ESCALADE"
					|| DeviceModelConfig.currentModel == "MINI_ORION" || DeviceModelConfig.currentModel == "GD_WIFIUFO") {
				// On these models, a click while gravityActive is set changes neither flip mode
				// nor the icon.
				if (!activity.gravityActive) { //turn on flip mode; if gravity sensor on, flip can't work
					activity.flipMode = true;
					activity.button360.setImageResource(R.drawable.btn360en);
				}
			} else {
				// All other models turn flip mode on whatever the gravity state.
				activity.flipMode = true;
				activity.button360.setImageResource(R.drawable.btn360en);
			}
		}
	}
}
