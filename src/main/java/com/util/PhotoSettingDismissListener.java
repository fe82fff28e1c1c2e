/*
 * When the popup is dismissed, resets its layouts to the single-photo settings view; the mode and
 * button highlights are left as they were.
 */
package com.util;

import android.view.View;
import android.widget.PopupWindow;

class PhotoSettingDismissListener implements PopupWindow.OnDismissListener {
	final PhotographSettingPopupWindow owner;
	
	PhotoSettingDismissListener(PhotographSettingPopupWindow owner) {
		this.owner = owner;
	}
	@Override
	public void onDismiss() {
		owner.delaySettingLayout.setVisibility(View.GONE);
		owner.multipleSettingLayout.setVisibility(View.GONE);
		owner.singleSettingLayout.setVisibility(View.VISIBLE);
		
	}

}
