/*
 * Shared WiFi configuration for handlers. The SSID written to the device is the given prefix plus
 * the last three octets of the device MAC, and each setter reads the value back to confirm it took
 * effect.
 */
package com.util;

import com.milerix.gxSelectUFOActivity;

public abstract class BaseWifiHandler extends WiFiHandler {
	
	public BaseWifiHandler(int devType) {
		super(devType);
	}

	@Override
	public boolean isValidName(String ssid) {
    	boolean succ = false;
		String macAddress = gxSelectUFOActivity.getMACAddress(gxSelectUFOActivity.userID);
	    if (macAddress != null) {
	    	// Octets at offsets 9, 12 and 15 of a colon-separated MAC are joined without colons,
	    	// so prefix UFO with MAC 00:11:22:33:44:55 becomes UFO334455.
	    	String fullSsid = ssid + macAddress.substring(9, 11)+macAddress.substring(12, 14)+macAddress.substring(15, 17);
	    	boolean sendResult = gxSelectUFOActivity.setWifiSSID(gxSelectUFOActivity.userID, fullSsid);
	    	if (!sendResult) {
	    		return succ;
	    	}
	    }
	    //验证发送结果
	    String ssid_confirm = gxSelectUFOActivity.getWifiSSID(gxSelectUFOActivity.userID);
	    // Success only needs the read-back SSID to contain the prefix, so this check also runs
	    // when the MAC was unavailable and nothing was written.
	    if (ssid_confirm != null) {
	    	if (ssid_confirm.contains(ssid)) {
	    		succ = true;
	    	} 
	    } else {
	    	succ = false;
	    }
	    return succ;
	}
	
	@Override
	public boolean prepareFile(String ssid, int channel, String key) {
		boolean succ = false;
	    String macAddress = gxSelectUFOActivity.getMACAddress(gxSelectUFOActivity.userID);
	    if (macAddress != null) {
	    	String fullSsid = ssid + macAddress.substring(9, 11)+macAddress.substring(12, 14)+macAddress.substring(15, 17);
	    	gxSelectUFOActivity.setWiFiConfig2(gxSelectUFOActivity.userID, fullSsid, channel, key);
	    }
	    //验证发送结果
	    String ssid_confirm = gxSelectUFOActivity.getWifiSSID(gxSelectUFOActivity.userID);
	    int chanel_confirm = gxSelectUFOActivity.getChannel(gxSelectUFOActivity.userID);
	    if (ssid_confirm != null) {
    		if (ssid_confirm.contains(ssid)) {
		    	// Both the SSID prefix and the exact channel must match the read-back values.
		    	if (channel == chanel_confirm) {
		    		succ = true;
		    	}
	    	}
	    } else {
		    succ = false;
	    }
	    return succ;
	}
	
	@Override
	public boolean setVideoQuality(int channel) {
		gxSelectUFOActivity.setChannel(gxSelectUFOActivity.userID, channel);
		return channel == gxSelectUFOActivity.getChannel(gxSelectUFOActivity.userID);
	}

}
