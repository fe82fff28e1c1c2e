/*
 * Positive button of the trim-reset dialog: it writes TRIM_CENTRE into the activity's three trim
 * fields and saves them.
 */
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
		activity.verticalTrim = TRIM_CENTRE;
		activity.levelTrim = TRIM_CENTRE;
		activity.leftLevelTrim = TRIM_CENTRE;
		// saveSettings takes all five values at once, so the counters the activity holds now are
		// written back alongside the reset trims.
		activity.prefs.saveSettings(activity.autoSaveCount, activity.manualCount,
				activity.verticalTrim, activity.levelTrim, activity.leftLevelTrim);
		dialog.dismiss();
	}
}
