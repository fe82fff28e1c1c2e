/*
 * Makes the photo button clickable again and restores its selector image, undoing the state
 * DisablePhotoButtonRunnable sets.
 */
package com.milerix;

import com.guanxu.technology.ls_drone.R;

class EnablePhotoButtonRunnable implements Runnable {
    final gxSelectUFOActivity activity;

    EnablePhotoButtonRunnable(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }
    @Override
    public void run() {
        gxSelectUFOActivity.activityRef.photoButton.setClickable(true);
        gxSelectUFOActivity.activityRef.photoButton.setImageResource(R.drawable.photo_selector);
    }
}
