/*
 * Lazily creates one object that reads the current Wi‑Fi connection and DHCP data and renders IPv4
 * values as dotted text. setContext must be called before the first getInstance; otherwise
 * wifiManager stays null and every getter fails.
 */
package com.bellaRex;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class MyWiFiInfo {
	
	private WifiManager wifiManager;
	private static Context context = null;
	private static MyWiFiInfo instance = null;
	
	public static void setContext(Context con)
	{
		context = con;
	}
	
	public static MyWiFiInfo getInstance()
	{
		if (instance == null)
			instance = new MyWiFiInfo();
		return instance;
	}
	
	public MyWiFiInfo()
	{
		if (context != null)
			wifiManager = ((WifiManager) context.getSystemService(Context.WIFI_SERVICE));
	}
	
	public String getIpAddress(){
        DhcpInfo info = wifiManager.getDhcpInfo();
        // Widening keeps the int's sign, but each shift is masked with 0xff, so every octet stays
        // within 0..255 even when the top byte is set.
        long ip = info.ipAddress;  
        return new StringBuffer().append(long2Bytes(ip & 0xff)).append('.')//利用移位进行分隔取得符合长度的二进制数
                .append(long2Bytes((ip >> 8) & 0xff)).append('.')  
                .append(long2Bytes((ip >> 16) & 0xff)).append('.')  
                .append(long2Bytes((ip >> 24) & 0xff)).toString(); 
	}
	
	private String long2Bytes(long bytes)
	{
		// The input is already masked to one byte, so the int cast loses nothing; it prints a
		// decimal octet, not a byte array.
		return String.valueOf((int)bytes);
	}

	/**
	 * 获取网关
	 */
	public String getGateway(){
		// Same byte order as getIpAddress. WifiStateReceiver passes this address to
		// WiFiDeviceRecognition to choose a handler.
		DhcpInfo info = wifiManager.getDhcpInfo();
		long gateway = info.gateway;
		return new StringBuffer().append(long2Bytes(gateway & 0xff)).append('.')  
                .append(long2Bytes((gateway >> 8) & 0xff)).append('.')  
                .append(long2Bytes((gateway >> 16) & 0xff)).append('.')  
                .append(long2Bytes((gateway >> 24) & 0xff)).toString(); 
	}
	
	public String getSsid(){
        WifiInfo wifiinfo = wifiManager.getConnectionInfo();
        // Returned exactly as the platform reports it; the receiver copies it into
        // GXWiFiManager.connectedSsid.
        return wifiinfo.getSSID();
}
}
