/*
 * Handles Wi‑Fi network-state broadcasts for GXWiFiManager. When the state is CONNECTED, it
 * chooses a device handler from the gateway and SSID, then either marks the connection or shows a
 * wrong-network message. For any other state it clears the connection and stops the serial sender.
 * All other broadcast actions pass through unchanged.
 */
package com.bellaRex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Parcelable;
import android.widget.Toast;

import com.telnotra.WiFiDeviceRecognition;
import com.milerix.gxSelectUFOActivity;
import com.guanxu.technology.ls_drone.R;
import com.util.language.StringsFollowLanguage;

class WifiStateReceiver extends BroadcastReceiver
{
	final GXWiFiManager manager;
	
	WifiStateReceiver(GXWiFiManager wiFiManager)
	{
		manager = wiFiManager;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction()))
		{
			Parcelable p = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
			
			// A broadcast without network info is ignored completely, and no state changes.
			if (null != p)
			{
				NetworkInfo network = (NetworkInfo)p;

				if (network.getState() == NetworkInfo.State.CONNECTED)
				{
					GXWiFiManager.connectedSsid = manager.wifiInfo.getSsid();
					// The handler is replaced on every connected broadcast. A null result means
					// the network matched no known device.
					manager.handler = WiFiDeviceRecognition.getWiFiHandler(context, manager.wifiInfo.getGateway(), manager.wifiInfo.getSsid());
					if(manager.handler==null){
						manager.wifiConnected = false;
						
						if(GXWiFiManager.activity.shouldShowScreen()){
							GXWiFiManager.activity.showScreen();
						}
						// With gravityEnabled on, the user gets a wrong-Wi‑Fi toast; otherwise the
						// activity is put into auto mode instead.
						if(GXWiFiManager.activity.gravityEnabled){
							String msg = StringsFollowLanguage.getString(R.string.connect_wrong_wifi);
							Toast.makeText(GXWiFiManager.activity, msg, Toast.LENGTH_LONG).show();
						}
						else 
							GXWiFiManager.activity.autoMode=true;
					}
					else{
						GXWiFiManager.activity.autoMode=false;
						manager.wifiConnected =true;
						gxSelectUFOActivity.devType = WiFiDeviceRecognition.getCurrentDevType();
						// The listener hears onConnected before the handshake thread has run, so
						// at that moment the device may not be connected yet.
						if(manager.listener != null)
							manager.listener.onConnected();
						// The handshake runs off the broadcast thread. A new thread starts on each
						// connected broadcast that yields a handler.
						WifiConnectThread ct = new WifiConnectThread(this);
						ct.start();
						
					}
				}
				else
				{
					// Every state other than CONNECTED reaches this branch, including intermediate
					// states, so each of them counts as a disconnect.
					if(manager.listener != null)
						manager.listener.onDisconnected();
					
					GXWiFiManager.activity.autoMode=false;
					GXWiFiManager.connectedSsid = "";
					manager.wifiConnected = false;
					// The handler is disconnected but kept, so pass-through calls still reach it
					// until the next connected broadcast replaces it.
					if (manager.handler != null)
						manager.handler.disconnect(null);			
					
					// close serial
					if (manager.serialConnection != null) {
						manager.serialConnection.stopSending();
						// Setting this to null lets a later openSerialConnection or release see
						// that no sender is running.
						manager.serialConnection = null;
					}
					if(GXWiFiManager.activity.shouldShowScreen()){
						GXWiFiManager.activity.showScreen();
					}
				}
			}
		}
	}
	
}
