/*
 * Logs the connected SSID, then shows the activity's screen when there is no Wi-Fi manager or the
 * stored SSID is empty.
 */
package com.milerix;

import android.util.Log;

import com.bellaRex.GXWiFiManager;

class ConnectCheckRunnable implements Runnable {
    final gxSelectUFOActivity activity;
    
    ConnectCheckRunnable(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
    	Log.e("", "gxSelectUFOActivity handler "+GXWiFiManager.connectedSsid);
        // 没有连接wifi时
		if (activity.wifiManager == null || activity.wifiInfo.getSsid().equals("")) 
		{
            activity.showScreen();
        }
    }
}
