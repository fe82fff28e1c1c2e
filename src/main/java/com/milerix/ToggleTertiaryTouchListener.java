/*
 * On ACTION_UP, flips bottomBar between VISIBLE and INVISIBLE; GONE counts as hidden and becomes
 * VISIBLE.
 */
package com.milerix;

import android.view.MotionEvent;
import android.view.View;

class ToggleTertiaryTouchListener implements View.OnTouchListener {
    final gxSelectUFOActivity activity;

    ToggleTertiaryTouchListener(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP) {
            if (activity.bottomBar.getVisibility() == View.VISIBLE) {
                activity.bottomBar.setVisibility(View.INVISIBLE);
            } else {
                activity.bottomBar.setVisibility(View.VISIBLE);
            }
        }
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false;
    }
}
