/*
 * Single-choice dialog listener that turns the picked position into a language code, saves it and
 * relabels SettingActivity's texts before closing.
 */
package com.milerix;

import android.content.DialogInterface;

import com.telnotra.DeviceModelConfig;

class LanguageChoiceListener implements DialogInterface.OnClickListener {
	// Item i of the dialog stands for DeviceModelConfig.languageCodes.get(i); the choice is saved
	// and the screen relabelled in that language

	final SettingActivity activity;

	LanguageChoiceListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which must be a valid position in languageCodes; a position past its size would make get
		// throw before anything is saved.
		activity.languageIndex = DeviceModelConfig.languageCodes.get(which);
		activity.prefs.setLanguageSwitch(activity.languageIndex);
		activity.refreshTexts();
		dialog.dismiss();
	}
}
