/*
 * Click handler shared by three buttons. The settings button shows or hides the two language
 * options, and each option shows its instruction overlay, or hides it on a second press. The
 * private instructionLanguage field remembers which overlay is up. It decides whether the four
 * button labels (emergency stop, balance, landing, take off) flip their visibility, and the chosen
 * option sets their text.
 */
package com.milerix;

import android.view.View;

import com.guanxu.technology.ls_drone.R;

class LanguageSwitchClickListener implements View.OnClickListener {
	// Shows the language menu and switches the button instruction overlay between Chinese and English

	final gxSelectUFOActivity activity;

	/**
	 * Which overlay this listener last left visible; None means neither. It is read before the
	 * views change and recomputed from the overlay's visibility afterwards.
	 */
	private gxSelectUFOActivity.ButtonInstructionLanguage instructionLanguage;

	LanguageSwitchClickListener(gxSelectUFOActivity activity) {
		this.activity = activity;
		instructionLanguage = gxSelectUFOActivity.ButtonInstructionLanguage.None;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
			case R.id.IV_setting_language:
				// Only the Chinese option's visibility is checked, and both options are then set
				// to the same state.
				if (activity.chineseOptionView.getVisibility() == View.INVISIBLE) {
					activity.chineseOptionView.setVisibility(View.VISIBLE);
					activity.englishOptionView.setVisibility(View.VISIBLE);
				} else {
					activity.chineseOptionView.setVisibility(View.INVISIBLE);
					activity.englishOptionView.setVisibility(View.INVISIBLE);
				}
				break;
			case R.id.IV_setting_language_chinese:
				activity.englishInstructionView.setVisibility(View.INVISIBLE);
				activity.chineseInstructionView.setVisibility((instructionLanguage == gxSelectUFOActivity.ButtonInstructionLanguage.Chinese) ? View.INVISIBLE : View.VISIBLE);

				// The labels flip only when moving between None and this language. If they start
				// hidden with no overlay, None to Chinese shows them, a second Chinese click hides
				// them, and English to Chinese leaves them shown and only renames them.
				if (instructionLanguage != gxSelectUFOActivity.ButtonInstructionLanguage.English) {
					activity.emergencyStopText.getVisibility();
					activity.emergencyStopText.setVisibility((activity.emergencyStopText.getVisibility() == View.INVISIBLE) ? View.VISIBLE : View.INVISIBLE);
					activity.balanceText.setVisibility((activity.balanceText.getVisibility() == View.INVISIBLE) ? View.VISIBLE : View.INVISIBLE);
					activity.landingText.setVisibility((activity.landingText.getVisibility() == View.INVISIBLE) ? View.VISIBLE : View.INVISIBLE);
					activity.takeOffText.setVisibility((activity.takeOffText.getVisibility() == View.INVISIBLE) ? View.VISIBLE : View.INVISIBLE);
				}

				// Example: a second Chinese click hides the Chinese view, so the state drops back
				// to None.
				instructionLanguage = (activity.chineseInstructionView.getVisibility() == View.VISIBLE) ? gxSelectUFOActivity.ButtonInstructionLanguage.Chinese : gxSelectUFOActivity.ButtonInstructionLanguage.None;

				// The Chinese texts are set even when the overlay has just been hidden.
				activity.emergencyStopText.setText("紧急停止");
				activity.balanceText.setText("平衡");
				activity.landingText.setText("降落");
				activity.takeOffText.setText("起飞");

				// Choosing either language also closes the option menu.
				activity.chineseOptionView.setVisibility(View.INVISIBLE);
				activity.englishOptionView.setVisibility(View.INVISIBLE);
				break;
			case R.id.IV_setting_language_english:
				activity.chineseInstructionView.setVisibility(View.INVISIBLE);
				activity.englishInstructionView.setVisibility((instructionLanguage == gxSelectUFOActivity.ButtonInstructionLanguage.English) ? View.INVISIBLE : View.VISIBLE);

				// Same rule as the Chinese branch, with the two languages swapped.
				if (instructionLanguage != gxSelectUFOActivity.ButtonInstructionLanguage.Chinese) {
					activity.emergencyStopText.setVisibility((activity.emergencyStopText.getVisibility() == View.INVISIBLE) ? View.VISIBLE : View.INVISIBLE);
					activity.balanceText.setVisibility((activity.balanceText.getVisibility() == View.INVISIBLE) ? View.VISIBLE : View.INVISIBLE);
					activity.landingText.setVisibility((activity.landingText.getVisibility() == View.INVISIBLE) ? View.VISIBLE : View.INVISIBLE);
					activity.takeOffText.setVisibility((activity.takeOffText.getVisibility() == View.INVISIBLE) ? View.VISIBLE : View.INVISIBLE);
				}

				instructionLanguage = (activity.englishInstructionView.getVisibility() == View.VISIBLE) ? gxSelectUFOActivity.ButtonInstructionLanguage.English : gxSelectUFOActivity.ButtonInstructionLanguage.None;

				activity.emergencyStopText.setText("EMERGECY STOP");
				activity.balanceText.setText("BALANCE");
				activity.landingText.setText("LANDING");
				activity.takeOffText.setText("TAKE　OFF");

				activity.chineseOptionView.setVisibility(View.INVISIBLE);
				activity.englishOptionView.setVisibility(View.INVISIBLE);
				break;

		}
	}
}
