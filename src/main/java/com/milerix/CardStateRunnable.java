package com.milerix;

import android.widget.Toast;

/**
 * Reads the device state and lets the activity handle it before branching on it.
 */
class CardStateRunnable implements Runnable {
    final gxSelectUFOActivity activity;
    
    CardStateRunnable(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        final int state = activity.wifiManager.getDeviceType();
        /* 处理各种状态 */
        activity.handleDeviceState(state);
        // State 2 shoots on the device, then reports the photo; 3 only toasts; any other posts the
        // SD warning and shoots.
        if (2 == state) {
            activity.wifiManager.takeDevicePhoto();
            activity.wifiManager.takePhoto();
        } else if (3 != state) {
            activity.mainHandler.post(new SdNotFoundRunnable(this));
            activity.wifiManager.takePhoto();
        } else {
            Toast.makeText(activity, "Card formatting", 1).show();
        }
    }
}
