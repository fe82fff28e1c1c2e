/*
 * After the first layout pass, aligns the time text's left margin with the record button's
 * on-screen x position. It also scales the text size with the display width.
 */
package com.milerix;

import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

@SuppressWarnings("deprecation")
class LayoutMarginListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final gxSelectUFOActivity activity;
    
    LayoutMarginListener(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onGlobalLayout() {
        // Unregistered first, so the margin and size are set only once, from the first layout.
        activity.recordButton.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        final int location[] = new int[2];
        /* 获取按钮在整个屏幕上的坐标位置 */
        activity.recordButton.getLocationOnScreen(location);
        /* 获取按钮的高 */
        activity.recordButton.getHeight();
        
        // The same x position is kept on the activity as its left offset.
        activity.leftOffset = location[0];
        
        activity.layoutParams = (RelativeLayout.LayoutParams) activity.timeText.getLayoutParams();
        activity.layoutParams.setMargins(location[0], 0, 0, 0);
        
        // Integer division: a width of 1080 gives 15 + 1 = 16, and any width under 800 keeps 15.
        activity.timeText.setTextSize(15 + (activity.displayWidth / 800));
    }
}
