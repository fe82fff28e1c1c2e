/*
 * On ACTION_UP, flips secondaryPanel between VISIBLE and INVISIBLE; GONE counts as hidden and
 * becomes VISIBLE. Other actions are ignored.
 */
package com.milerix;

import android.view.MotionEvent;
import android.view.View;

class ToggleSecondaryTouchListener implements View.OnTouchListener {
    final gxSelectUFOActivity activity;

    ToggleSecondaryTouchListener(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            if (activity.secondaryPanel.getVisibility() == View.VISIBLE) {
                activity.secondaryPanel.setVisibility(View.INVISIBLE);
            } else {
                activity.secondaryPanel.setVisibility(View.VISIBLE);
            }
        }
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }
}
