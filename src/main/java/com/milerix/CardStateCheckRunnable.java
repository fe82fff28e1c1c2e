/*
 * Reads the device state and hands it to the activity, then takes a photo unless the state is 3.
 * State 2 first shoots on the device as well.
 */
package com.milerix;

class CardStateCheckRunnable implements Runnable {
    final gxSelectUFOActivity activity;
    
    CardStateCheckRunnable(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        final int state = activity.wifiManager.getDeviceType();
        /* 处理各种状态 */
        activity.handleDeviceState(state);
        if (2 == state) {
            activity.wifiManager.takeDevicePhoto();
            activity.wifiManager.takePhoto();
        } else if (3 != state) {
            activity.wifiManager.takePhoto();
        }
    }
}
