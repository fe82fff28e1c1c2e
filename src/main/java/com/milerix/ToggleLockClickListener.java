/*
 * Switches trackMode and keeps the other controls in step: entering track mode makes the gravity,
 * VR, light and on buttons unclickable at half opacity, and leaving restores full opacity and
 * clicks. Each button is skipped when null.
 */
package com.milerix;

import android.view.View;
import android.widget.ImageView;

class ToggleLockClickListener implements View.OnClickListener {
    final gxSelectUFOActivity activity;

    ToggleLockClickListener(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }
    @Override
    public void onClick(View v) {
        // An odd powerCount ignores the tap, so trackMode changes only when powerCount % 2 is not
        // 1, e.g. 2 % 2 = 0.
        if (activity.powerCount % 2 != 1) {
            activity.trackMode = !activity.trackMode;
            // Receives the already-flipped value.
            activity.applyTrackControlMode(activity.trackMode);
            
            if (activity.gravityButton != null) {
                if (activity.trackMode) {
                    // While gravityActive is set, the gravity button's own click handling runs
                    // before setClickable(false).
                    if (activity.gravityActive) {
                        activity.gravityButton.performClick();
                    }
                    activity.gravityButton.setClickable(false);
                    activity.gravityButton.setAlpha(0.5f);
                } else {
                    activity.gravityButton.setClickable(true);
                    activity.gravityButton.setAlpha(1.0f);
                }
            }
            if (activity.vrModeButton != null || activity.vrModeLwButton != null) {
                // Only one VR button is updated: vrModeButton when present, else vrModeLwButton.
                ImageView buttonRef = (activity.vrModeButton != null) ? activity.vrModeButton : activity.vrModeLwButton;
                if (buttonRef != null) {
                    if (activity.trackMode) {
                        buttonRef.setClickable(false);
                        buttonRef.setAlpha(0.5f);
                    } else {
                        buttonRef.setClickable(true);
                        buttonRef.setAlpha(1.0f);
                    }
                }
            }
            if (activity.lightButton != null) {
                if (activity.trackMode) {
                    activity.lightButton.setClickable(false);
                    activity.lightButton.setAlpha(0.5f);
                } else {
                    activity.lightButton.setClickable(true);
                    activity.lightButton.setAlpha(1.0f);
                }
            }
            if (activity.onButton != null) {
                if (activity.trackMode) {
                    activity.onButton.setClickable(false);
                    activity.onButton.setAlpha(0.5f);
                } else {
                    activity.onButton.setClickable(true);
                    activity.onButton.setAlpha(1.0f);
                }
            }
        }
    }
}
