/*
 * Positions the rudder and the saved overlays once the bottom bar has been measured. It uses the
 * bar's bottom edge from the first global layout pass, and for one device model also the bar's
 * height.
 */
package com.milerix;

import android.view.ViewTreeObserver;

import com.telnotra.DeviceModelConfig;

@SuppressWarnings("deprecation")
class BottomOffsetListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final gxSelectUFOActivity activity;
    
    BottomOffsetListener(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so this work runs only after the first layout and not
        // on every later pass.
        activity.bottomBar.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        
        final int barHeight = activity.bottomBar.getMeasuredHeight();
        final int barBottom = activity.bottomBar.getBottom();
        /* 将底部条的底部位置设为摇杆底部的偏移量 */
        activity.rudder.layoutView(barBottom);
        activity.layoutSavedOverlays();
        // Only this model name also applies the bar height to the rudder layout.
        if (DeviceModelConfig.modelName == "RASTAR_WIFIUFO") {
            activity.applyRudderLayout(barHeight);
        }
    }
}
