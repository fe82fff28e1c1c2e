/*
 * Starts InstructionActivity with SettingActivity.EXTRA_FLAG_KEY under INSTRUCTION_ACTIVITY_EXTRA
 * and then finishes the settings screen.
 */
package com.milerix;

import android.content.Intent;
import android.view.View;

class InstructionClickListener implements View.OnClickListener {
	// Opens the help pages tagged with this screen, so their back returns here

	final SettingActivity activity;

	InstructionClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, InstructionActivity.class);
		intent.putExtra(InstructionActivity.INSTRUCTION_ACTIVITY_EXTRA, SettingActivity.EXTRA_FLAG_KEY);
		activity.startActivity(intent);
		// Finishing removes the settings screen from the back stack, so it is not left beneath the
		// help pages.
		activity.finish();
	}
}
