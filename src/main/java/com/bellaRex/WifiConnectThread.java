/*
 * Runs the device handshake on a separate thread after the receiver has chosen a handler. It
 * connects only if the handler reports ready. On success it applies per-model video orientation
 * changes, starts the stream and serial sender except for MJX devices, and records the handler's
 * device type as the initial SD status. If either readiness or connection fails, nothing after
 * that is done.
 */
package com.bellaRex;

import android.os.Looper;

import com.telnotra.DeviceModelConfig;
import com.telnotra.DeviceTypeConstants;
import com.telnotra.WiFiDeviceRecognition;
import com.milerix.MySharedPreferences;
import com.milerix.gxSelectUFOActivity;
import com.util.WiFiHandler;

/**
 * The steps use the handler current when the thread is made, even if a later broadcast replaces
 * receiver.manager.handler meanwhile.
 */
class WifiConnectThread extends Thread
{
	/**
	 * Kept so the thread can reach the manager and call openSerialConnection once the stream has
	 * started.
	 */
	final WifiStateReceiver receiver;
	private final WiFiHandler handler;
	
	WifiConnectThread(WifiStateReceiver wiFiStateReceiver)
	{
		receiver = wiFiStateReceiver;
		handler = receiver.manager.handler;
	}

	@Override
	public void run() 
	{
		// Gives this fresh thread a Looper, so handler or activity code that needs one can run
		// here; each connection makes a new thread, so this is only called once per thread.
		Looper.prepare();
		boolean ready = handler.isReady();
		// connectDevice is attempted only when isReady returned true, and its result replaces
		// ready for all later steps.
		if(ready)
			ready = handler.connectDevice(null);//连接设备
		
		if(ready)
		{
			GXWiFiManager.activity.autoMode=false;
			
			// For these three models, an orientation value of 3 from the activity triggers
			// reversalVideoCasually for the current user.
			if((DeviceModelConfig.deviceModel == "CX_10WIFI" || DeviceModelConfig.deviceModel == "JET_JAT_ULTRA" || DeviceModelConfig.deviceModel == "YXIANG_WIFI")
					&& 3 == gxSelectUFOActivity.getVideoOrientation(gxSelectUFOActivity.userID))
				gxSelectUFOActivity.reversalVideoCasually(gxSelectUFOActivity.userID);
			
			// For the MJX device type the stream and serial sender are not started.
			if (WiFiDeviceRecognition.getCurrentDevType() != DeviceTypeConstants.DEV_TYPE_MJX)
			{
				handler.startStream(null);
				// Opened only after startStream, so the sender is created against a handler that
				// is already streaming.
				receiver.manager.openSerialConnection();
			}
			
			// Matched without regard to case. The stored flag makes the reversal happen once per
			// install rather than on every reconnect.
			if (GXWiFiManager.connectedSsid.toLowerCase().contains("mdl")) {
				final MySharedPreferences sharedPrefs = new MySharedPreferences(GXWiFiManager.activity);
				if (!sharedPrefs.getReversalVideo()) {
					gxSelectUFOActivity.reversalVideo(gxSelectUFOActivity.userID);
					sharedPrefs.setReversalVideo();
				}
			}
			// 休眠半秒
			if(WiFiDeviceRecognition.getCurrentDevType() == DeviceTypeConstants.DEV_TYPE_ANYKA) {
				try {  
					// An interrupt only prints the stack trace, and the thread goes on to record
					// the SD status.
					Thread.sleep(500);
				} catch(InterruptedException e) {  
					e.printStackTrace();  
				}  
			}
			// Writes into the static field that WiFiHandler.getInitSDStatus later returns.
			WiFiHandler.setInitSDStatus(handler.getDeviceType());
		}
	}
}
