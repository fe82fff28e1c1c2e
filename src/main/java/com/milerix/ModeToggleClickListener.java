/*
 * Flips the activity's HD preview flag. The Wi-Fi link is released and the status text and surface
 * are hidden before the flip, and monitoring restarts after it, so monitoring starts again with
 * the new setting.
 */
package com.milerix;

import android.view.View;

class ModeToggleClickListener implements View.OnClickListener {
    final gxSelectUFOActivity activity;
    
    ModeToggleClickListener(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View v) {
        activity.wifiManager.release();
        gxSelectUFOActivity.statusText.setVisibility(View.INVISIBLE);
        gxSelectUFOActivity.surfaceView.setVisibility(View.INVISIBLE);
        final boolean hdPreview = activity.isHdPreview();
        activity.setHdPreview(!hdPreview);
        activity.wifiManager.startMonitoring();
    }
}
