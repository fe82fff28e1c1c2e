/*
 * Once the record view has been laid out, gives the record icon view the same left edge and width
 * by writing into its layout params.
 */
package com.milerix;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

@SuppressWarnings("deprecation")
class LeftMarginWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final gxSelectUFOActivity activity;
    
    LeftMarginWidthListener(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onGlobalLayout() {
        // Removed first, so the sizes are copied only from the first layout.
        activity.recordSdView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        final int recordLeft = activity.recordSdView.getLeft();
        final int recordRight = activity.recordSdView.getRight();
        activity.layoutParams = (RelativeLayout.LayoutParams) activity.recordSdIconView.getLayoutParams();
        activity.layoutParams.setMargins(recordLeft, 0, 0, 0);
        // The width equals the record view's span in its parent; for example, left 120 and right
        // 200 give 80.
        activity.layoutParams.width = recordRight - recordLeft;
    }
}
