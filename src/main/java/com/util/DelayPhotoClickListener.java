/*
 * Click handler that switches the owning popup to delayed-photo mode: it highlights only the delay
 * button, shows only the delay settings layout and records the mode on the owner.
 */
package com.util;

import android.graphics.Color;
import android.view.View;

class DelayPhotoClickListener implements View.OnClickListener {
	final PhotographSettingPopupWindow owner;
	
	DelayPhotoClickListener(PhotographSettingPopupWindow owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		// Alpha 0 makes a button transparent; alpha 255 with the same RGB marks the selected one.
		owner.photographButton.setBackgroundColor(Color.argb(0, 232, 53, 29));
    	owner.multipleButton.setBackgroundColor(Color.argb(0, 232, 53, 29));
    	
    	owner.delayButton.setBackgroundColor(Color.argb(255, 232, 53, 29));
    	
    	owner.delaySettingLayout.setVisibility(View.VISIBLE);
    	owner.multipleSettingLayout.setVisibility(View.GONE);
    	owner.singleSettingLayout.setVisibility(View.GONE);
    	owner.photographMode = PhotographSettingPopupWindow.PhotographMode.DELAY_PHOTOGRAPH;
    	owner.multipleEnabled = true;
	}

}
