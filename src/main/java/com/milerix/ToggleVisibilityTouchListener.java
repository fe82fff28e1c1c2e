/*
 * On ACTION_UP, flips instructionsPanel between VISIBLE and GONE; INVISIBLE counts as hidden and
 * becomes VISIBLE.
 */
package com.milerix;

import android.view.MotionEvent;
import android.view.View;

class ToggleVisibilityTouchListener implements View.OnTouchListener {
    final gxSelectUFOActivity activity;

    ToggleVisibilityTouchListener(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            if (activity.instructionsPanel.getVisibility() == View.VISIBLE) {
                activity.instructionsPanel.setVisibility(View.GONE);
            } else {
                activity.instructionsPanel.setVisibility(View.VISIBLE);
            }
        }
        // Returning false leaves the touch unconsumed, so the view's own click handling still
        // runs.
        return false;
    }
}
