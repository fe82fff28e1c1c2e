/*
 * Touch handler that hides the given text view when it is visible and shows it otherwise, each
 * time a touch is released.
 */
package com.milerix;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

class TextViewToggleListener implements View.OnTouchListener {
    final gxSelectUFOActivity activity;
    
    /**
     * Text view whose visibility flips; it need not be the view that was touched.
     */
    private final TextView textView;
    
    TextViewToggleListener(final gxSelectUFOActivity activity, final TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }
    
    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            /*
             * Toggle view visibility
             */
            if (View.VISIBLE == this.textView.getVisibility()) {
                this.textView.setVisibility(View.GONE);
            } else {
                this.textView.setVisibility(View.VISIBLE);
            }
        }
        // Every event is consumed, so the touched view's own click handling does not run.
        return true;
    }
}
