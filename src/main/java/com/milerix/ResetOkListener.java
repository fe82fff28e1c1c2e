package com.milerix;

import android.content.DialogInterface;

class ResetOkListener implements DialogInterface.OnClickListener {
	// Puts the three trims (vertical, level, left_level) back to centre and saves them with the
	// current auto-save and rotate counters

	static final int TRIM_CENTRE = 48;

	final SettingActivity activity;

	ResetOkListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.thirdCount = TRIM_CENTRE;
		activity.fourthCount = TRIM_CENTRE;
		activity.fifthCount = TRIM_CENTRE;
		activity.prefs.saveSettings(activity.autoSaveCount, activity.manualCount,
				activity.thirdCount, activity.fourthCount, activity.fifthCount);
		dialog.dismiss();
	}
}
