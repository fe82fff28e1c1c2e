/*
 * The mode is read from photoSettingPopup on every tap, so a change in the popup takes effect on
 * the next tap.
 */
package com.milerix;

import android.view.View;

import com.util.PhotographSettingPopupWindow;

/**
 * Takes a photo, a burst or a delayed photo, as the photograph setting popup is set.
 */
class StartVideoCaptureClickListener implements View.OnClickListener {
    final gxSelectUFOActivity activity;

    StartVideoCaptureClickListener(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }
    @Override
    public void onClick(View view) {
        PhotographSettingPopupWindow setting = activity.photoSettingPopup;
        if (setting.getPhotographMode() == PhotographSettingPopupWindow.PhotographMode.MULTIPLE_PHOTOGRAPH) {
            // The burst count travels as the message's what, e.g. a count of 3 arrives at
            // captureHandler as msg.what 3.
            activity.captureHandler.sendEmptyMessage(setting.getCount());
        } else if (setting.getPhotographMode() == PhotographSettingPopupWindow.PhotographMode.DELAY_PHOTOGRAPH) {
            // postDelayed takes getDelayValue as milliseconds, e.g. 3000 posts
            // ActivityInitRunnable 3 s later.
            activity.mainHandler.postDelayed(new ActivityInitRunnable(activity), setting.getDelayValue());
        } else {
            // Any other mode, including null, calls capturePhoto at once.
            activity.capturePhoto();
        }
    }
}
