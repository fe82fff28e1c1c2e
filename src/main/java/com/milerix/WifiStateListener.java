/*
 * Wi-Fi state callbacks that do nothing: connection, disconnection and status changes are all
 * ignored, so registering this listener has no effect on the activity.
 */
package com.milerix;

import com.bellaRex.GXWiFiManager;

class WifiStateListener implements GXWiFiManager.StateListener {
    final gxSelectUFOActivity activity;
    
    WifiStateListener(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onConnected() {}
    
    @Override
    public void onDisconnected() {}
    
    @Override
    public void onStatusChanged() {}
}
