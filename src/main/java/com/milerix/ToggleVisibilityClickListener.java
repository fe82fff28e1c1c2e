/*
 * Flips instructionsPanel between VISIBLE and GONE; INVISIBLE counts as hidden, so it becomes
 * VISIBLE. Rudder and playback are left untouched.
 */
package com.milerix;

import android.view.View;

class ToggleVisibilityClickListener implements View.OnClickListener {
    final gxSelectUFOActivity activity;

    ToggleVisibilityClickListener(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }
    @Override
    public void onClick(View v) {
        if (activity.instructionsPanel.getVisibility() == View.VISIBLE) {
            activity.instructionsPanel.setVisibility(View.GONE);
        } else {
            activity.instructionsPanel.setVisibility(View.VISIBLE);
        }
    }
}
