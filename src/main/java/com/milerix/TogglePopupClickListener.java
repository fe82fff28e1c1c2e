/*
 * Each tap flips photoSettingPopup: dismissed when showing, otherwise shown in anchorView's window
 * at the right edge, offset popupX + 10 px horizontally, e.g. popupX 50 gives 60.
 */
package com.milerix;

import android.view.Gravity;
import android.view.View;

class TogglePopupClickListener implements View.OnClickListener {
    final gxSelectUFOActivity activity;

    TogglePopupClickListener(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }
    @Override
    public void onClick(View v) {
        if (activity.photoSettingPopup.isShowing()) {
            activity.photoSettingPopup.dismiss();
        } else {
            activity.photoSettingPopup.showAtLocation(activity.anchorView, Gravity.RIGHT,
                    activity.popupX + 10, 0);
        }
    }
}
