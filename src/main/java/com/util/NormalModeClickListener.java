/*
 * Click handler that shows the single-photo settings layout and hides the delay and multiple
 * layouts, leaving the mode, the flag and the button colours unchanged.
 */
package com.util;

import android.view.View;

class NormalModeClickListener implements View.OnClickListener {
	final PhotographSettingPopupWindow owner;
	
	NormalModeClickListener(PhotographSettingPopupWindow owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		owner.delaySettingLayout.setVisibility(View.GONE);
    	owner.multipleSettingLayout.setVisibility(View.GONE);
    	owner.singleSettingLayout.setVisibility(View.VISIBLE);

	}

}
