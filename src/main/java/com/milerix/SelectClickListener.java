/*
 * Puts RemoteVideoListActivity into select mode with selectedCount reset to zero, adjusts the
 * toolbar for the current model and refreshes the count label.
 */
package com.milerix;

import android.graphics.Color;
import android.view.View;

import com.guanxu.technology.ls_drone.R;
import com.telnotra.DeviceModelConfig;
import com.util.language.StringsFollowLanguage;

/**
 * Enters select mode with nothing selected; the reverse of leaving it in onKeyDown.
 */
class SelectClickListener implements View.OnClickListener {
	final RemoteVideoListActivity activity;

	SelectClickListener(final RemoteVideoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(final View v) {
		activity.selectMode = true;
		activity.selectedCount = 0;
		// The SM_UFO model shows the separate count view; other models instead turn the delete
		// button red and relabel the cancel button in the current language.
		if (DeviceModelConfig.currentModel == "SM_UFO") {
			activity.countView.setVisibility(View.VISIBLE);
		} else {
			activity.deleteButton.setTextColor(Color.RED);
			activity.cancelButton.setText(StringsFollowLanguage.getString(R.string.cancel_string));
		}
		activity.updateCountText();
	}
}
