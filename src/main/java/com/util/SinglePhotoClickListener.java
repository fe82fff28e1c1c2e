/*
 * Click handler that selects single-photo mode: it clears multipleEnabled, records the mode and
 * highlights only the photograph button, without changing which settings layout is visible.
 */
package com.util;

import android.graphics.Color;
import android.view.View;

class SinglePhotoClickListener implements View.OnClickListener {
	final PhotographSettingPopupWindow owner;
	
	SinglePhotoClickListener(PhotographSettingPopupWindow owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		owner.multipleEnabled = false;
    	owner.photographMode = PhotographSettingPopupWindow.PhotographMode.SINGLE_PHOTOGRAPH;
    	owner.photographButton.setBackgroundColor(Color.argb(255, 232, 53, 29));
    	
    	owner.multipleButton.setBackgroundColor(Color.argb(0, 232, 53, 29));
    	owner.delayButton.setBackgroundColor(Color.argb(0, 232, 53, 29));
	}

}
