/*
 * Touch handler that flips the given layout between visible and gone each time a touch is
 * released.
 */
package com.milerix;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

class LayoutToggleListener implements View.OnTouchListener {
    final gxSelectUFOActivity activity;
    
    /**
     * Layout whose visibility is toggled; it need not be the view that was touched.
     */
    private final RelativeLayout layout;
    
    LayoutToggleListener(final gxSelectUFOActivity activity, final RelativeLayout layout) {
        this.activity = activity;
        this.layout = layout;
    }
    
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            /*
             * Toggle view visibility
             */
            if (View.VISIBLE == this.layout.getVisibility()) {
                this.layout.setVisibility(View.GONE);
            } else {
                this.layout.setVisibility(View.VISIBLE);
            }
        }
        // Returning true consumes every event, including down and move, so the touched view's own
        // click handling does not run.
        return true;
    }
}
