/*
 * Opens expandPopup as a drop-down under expandButtons, first switching that button to its active
 * image, or dismisses it if showing; dismissing here leaves the button image unchanged.
 */
package com.milerix;

import android.view.View;

import com.guanxu.technology.ls_drone.R;

class ToggleSettingPopupClickListener implements View.OnClickListener {
    final gxSelectUFOActivity activity;

    ToggleSettingPopupClickListener(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }
    @Override
    public void onClick(View v) {
        if (activity.expandPopup.isShowing()) {
            activity.expandPopup.dismiss();
        } else {
            activity.expandButtons.setImageResource(R.drawable.control_setting_en);
            activity.expandPopup.showAsDropDown(activity.expandButtons);
        }
    }
}
