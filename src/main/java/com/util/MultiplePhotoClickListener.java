/*
 * Click handler that puts the owning popup in multiple-photo mode: only the multiple button is
 * drawn opaque, only the multiple settings layout is shown, and the owner's mode and
 * multipleEnabled flag are set.
 */
package com.util;

import android.graphics.Color;
import android.view.View;

class MultiplePhotoClickListener implements View.OnClickListener {
	final PhotographSettingPopupWindow owner;
	
	MultiplePhotoClickListener(PhotographSettingPopupWindow owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View v) {
		owner.photographButton.setBackgroundColor(Color.argb(0, 232, 53, 29));
    	
    	// All three buttons share one colour; only alpha marks the selection.
    	owner.multipleButton.setBackgroundColor(Color.argb(255, 232, 53, 29));
    	owner.delayButton.setBackgroundColor(Color.argb(0, 232, 53, 29));

    	owner.delaySettingLayout.setVisibility(View.GONE);
    	owner.multipleSettingLayout.setVisibility(View.VISIBLE);
    	owner.singleSettingLayout.setVisibility(View.GONE);
    	owner.photographMode = PhotographSettingPopupWindow.PhotographMode.MULTIPLE_PHOTOGRAPH;
    	owner.multipleEnabled = true;
	}

}
