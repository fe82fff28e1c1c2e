/*
 * Keeps one shared manager that switches Wi‑Fi on, watches Wi‑Fi broadcasts, and passes camera and
 * recording commands to whichever device handler the last connection chose. setContext must be
 * called before the first getInstance, because the constructor reads the static activity to reach
 * the Wi‑Fi service. startMonitoring registers a WifiStateReceiver. On each connected broadcast it
 * sets handler and starts a WifiConnectThread, which calls back into openSerialConnection. The
 * pass-through methods only work once a connected broadcast has set handler. release stops the
 * serial sender, then the receiver, then the handler.
 */
package com.bellaRex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Message;

import com.milerix.gxSelectUFOActivity;
import com.telnotra.DeviceModelConfig;
import com.telnotra.WiFiDeviceRecognition;
import com.guanxu.technology.ls_drone.R;
import com.util.WiFiHandler;
import com.util.language.StringsFollowLanguage;
import com.util.serial.ControlSendThread;

public class GXWiFiManager
{
	/**
	 * Static so that WifiStateReceiver and WifiConnectThread can reach the activity's autoMode
	 * flag and screen methods without a reference to this manager.
	 */
	static gxSelectUFOActivity activity = null;
	/**
	 * The receiver sets this on each connected broadcast and resets it to "" on any other network
	 * state. WifiConnectThread searches it for "mdl".
	 */
	public static String connectedSsid = "";
	
	private static GXWiFiManager instance;
	
	private WifiManager wifiManager = null;
	StateListener listener;
	ControlSendThread serialConnection = null;
	MyWiFiInfo wifiInfo;
	/**
	 * Set true only when the receiver found a handler for the joined network, and false when no
	 * handler matched or the network left the connected state.
	 */
	public boolean wifiConnected = false;
	/**
	 * Passed straight to the sender's setPaused, both when a sender is opened and when this value
	 * changes.
	 */
	public boolean serialEnabled = false;
	
	private IntentFilter intentFilter;
	WiFiHandler handler = null;
	/**
	 * Lets unregisterReceiver skip the platform call when nothing is registered, so release can be
	 * called more than once.
	 */
	private boolean receiverRegistered = false;
	/**
	 * Holds this manager so the broadcast code can replace handler and stop serialConnection here.
	 */
	private BroadcastReceiver wifiReceiver = new WifiStateReceiver(this);
	
	public interface StateListener
	{
		public void onStatusChanged();
		public void onConnected();
		public void onDisconnected();
	}
	
	public void setListener(StateListener listener)
	{
		this.listener = listener;
	}
	
	public static void setContext(gxSelectUFOActivity activ)
	{
		activity = activ;
	}
	
	public static GXWiFiManager getInstance()
	{
		if (instance == null)
			instance = new GXWiFiManager();
		return instance;
	}

	private GXWiFiManager()
	{
		// Turns Wi‑Fi on if it is off, so scanning and joining can happen without the user doing
		// it.
		wifiManager = (WifiManager)activity.getSystemService(Context.WIFI_SERVICE);
        if (!wifiManager.isWifiEnabled())
        	wifiManager.setWifiEnabled(true);
        
		wifiInfo = MyWiFiInfo.getInstance();
       
		// Several actions are registered, but the receiver code acts only on
		// NETWORK_STATE_CHANGED_ACTION and ignores the rest.
		intentFilter = new IntentFilter();
		intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
		intentFilter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);
		intentFilter.addAction("connected");
		intentFilter.addAction(WifiManager.SUPPLICANT_CONNECTION_CHANGE_ACTION);
		intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.RSSI_CHANGED_ACTION);
		intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
	}  

	public void startPreview()
	{
		handler.startPreviewStream();
	}
	
	public void stopPreview()
	{
		handler.stopPreviewStream();
	}
	
	public boolean isConnected()
	{
		return handler.isConnected();
	}

	public boolean isSdCardReady()
	{
		return handler.hasSdCard();
	}
	
	public boolean isVideoSupported()
	{
		return handler.isVideoSupported();
	}
	
	public int getVideoQuality()
	{
		return handler.getVideoQuality();
	}
	
	public int getDeviceType()
	{
		return handler.getDeviceType();
	}
	
	public boolean takeDevicePhoto()
	{
		return handler.takeDevicePhoto();
	}
	
	/**
	 * 1 = formatted, 2 = formatting, any other value = failed.
	 */
	public int formatStatus()
	{
		return handler.getSdFormatState();
	}
	
	public void finishFormat()
	{
		handler.stopSdFormat();
	}
	
	public void takePhoto()
	{
		String msgTakePhotoSuccess = StringsFollowLanguage.getString(R.string.take_photo_success);
		String msgTakePhotoFailed = StringsFollowLanguage.getString(R.string.take_photo_fail);
		// One message is used for both outcomes; only its text differs, and the activity's
		// photoResultHandler shows that text.
		Message msg = Message.obtain();
		boolean ret = handler.takePhotoOn(null,null);
		if(ret){
			msg.obj = msgTakePhotoSuccess;
			activity.photoResultHandler.sendMessage(msg);
		}else{
			msg.obj = msgTakePhotoFailed;
			activity.photoResultHandler.sendMessage(msg);
		}
		
		// For these two models the camera LED is triggered after every attempt, whether or not the
		// photo succeeded.
		if(DeviceModelConfig.deviceModel == "E_DRONE" || DeviceModelConfig.deviceModel == "GD_WIFIUFO"){
			gxSelectUFOActivity.startCameraLed(gxSelectUFOActivity.userID);
		}
	}
	
	public void startVideo()
	{
		handler.startVideoRecording(null);
		
		if(DeviceModelConfig.deviceModel == "E_DRONE" || DeviceModelConfig.deviceModel == "GD_WIFIUFO"){
			gxSelectUFOActivity.startVideoLed(gxSelectUFOActivity.userID);
		}
	}
	
	public void stopVideo()
	{
		handler.stopVideoRecording(null);
		
		if(DeviceModelConfig.deviceModel == "E_DRONE" || DeviceModelConfig.deviceModel == "GD_WIFIUFO"){
			gxSelectUFOActivity.stopVideoLed(gxSelectUFOActivity.userID);
		}
	}
	
	private void registerReceiver()
	{
		activity.registerReceiver(wifiReceiver, intentFilter);
		// The flag is set with no check for an earlier registration, so each startMonitoring call
		// registers the receiver again.
		receiverRegistered = true;
	}
	
	private void unregisterReceiver()
	{
		if (receiverRegistered) {
			activity.unregisterReceiver(wifiReceiver);
			receiverRegistered = false;
		}
	}
	
	public void startMonitoring()
	{
		registerReceiver();
	}
	
	public void release()
	{
		// The sender is stopped first, before the handler it writes through is released and
		// disconnected.
		if (serialConnection != null)
		{
			serialConnection.stopSending();
			serialConnection = null;
		}
		
		unregisterReceiver();
		
		if (handler != null)
		{
			handler.release();
			handler.disconnect(null);
		}
	}

	/**
	 * Releases the link and forgets the recognised device.
	 */
	public void disconnect()
	{
		// After the local teardown, the recognition layer is also told to drop the device it
		// detected.
		release();
		WiFiDeviceRecognition.disconnect();
	}

	final void openSerialConnection()
	{
		// Stops any running sender before replacing it, so a second connection does not leave two
		// senders on one handler.
		if (serialConnection != null)
			serialConnection.stopSending();
		
		// The new sender takes the current handler; reopening after a reconnect binds it to the
		// newest device.
		serialConnection = new ControlSendThread(activity, handler);
		serialConnection.setPaused(serialEnabled);
		serialConnection.startSending();
	}
	
	public void setSerialEnabled(boolean enabled)
	{
		this.serialEnabled = enabled;
		// The value is also stored, so a sender opened later by openSerialConnection gets the same
		// paused state.
		if (serialConnection != null)
			serialConnection.setPaused(enabled);
	}
}
