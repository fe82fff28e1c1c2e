/*
 * Stops video through wifiManager, switches the record button to its disabled image and hides
 * timeText, all on the activity reached through the static activityRef.
 */
package com.milerix;

import android.view.View;

import com.guanxu.technology.ls_drone.R;

class DisableVideoRunnable implements Runnable {
    final gxSelectUFOActivity activity;

    DisableVideoRunnable(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }
    @Override
    public void run() {
        gxSelectUFOActivity.activityRef.wifiManager.stopVideo();
        gxSelectUFOActivity.activityRef.recordButton.setImageResource(R.drawable.videodis);
        gxSelectUFOActivity.activityRef.timeText.setVisibility(View.GONE);
    }
}
