/*
 * After the expand button's first layout, sizes the expand popup to the button's width. The
 * listener unregisters itself first, so this runs only once.
 */
package com.milerix;

import android.view.ViewTreeObserver;

@SuppressWarnings("deprecation")
class PopupWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final gxSelectUFOActivity activity;
    
    PopupWidthListener(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onGlobalLayout() {
        activity.expandButtons.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        activity.expandButtons.getHeight();
        activity.expandPopup.setWidth(activity.expandButtons.getWidth());
    }
}
