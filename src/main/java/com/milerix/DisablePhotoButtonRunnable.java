/*
 * Makes the photo button unclickable, shows its active image, then asks wifiManager to take a
 * photo, reaching the activity through the static activityRef rather than its own field.
 */
package com.milerix;

import com.guanxu.technology.ls_drone.R;

class DisablePhotoButtonRunnable implements Runnable {
    final gxSelectUFOActivity activity;

    DisablePhotoButtonRunnable(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }
    @Override
    public void run() {
        gxSelectUFOActivity.activityRef.photoButton.setClickable(false);
        gxSelectUFOActivity.activityRef.photoButton.setImageResource(R.drawable.cameraen);
        gxSelectUFOActivity.activityRef.wifiManager.takePhoto();
    }
}
