/*
 * When the expand popup closes, puts the expand button back to its default selector image.
 */
package com.milerix;

import android.widget.PopupWindow;

import com.guanxu.technology.ls_drone.R;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final gxSelectUFOActivity activity;
    
    PopupDismissListener(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onDismiss() {
        activity.expandButtons.setImageResource(R.drawable.control_setting_selecor);
    }
}
