/*
 * Chooses how to talk to the connected device. detectDevType classifies the device from the peer
 * address and SSID, and getWiFiHandler builds the WiFiHandler subclass for that class when
 * DeviceModelConfig.availableDevices allows it, choosing a serial type from the configured model.
 * The detected type is kept in static state that getCurrentDevType reports and disconnect resets
 * to -1, so every caller shares one current type.
 */
package com.telnotra;

import android.content.Context;
import android.util.Log;

import com.util.AnykaHandler;
import com.util.PhotoHandler;
import com.util.UdpClientHandler;
import com.util.UdpControlHandler;
import com.util.UdpHandler;
import com.util.W60Handler;
import com.util.WiFiHandler;
import com.util.WiFiHandlerBWDev;

public class WiFiDeviceRecognition {
    /**
     * The array object that DeviceModelConfig.availableDevices referred to when this class was
     * initialized. It is indexed by DEV_TYPE values, so it must have at least nine entries.
     */
    private static final boolean availableDevices[] = DeviceModelConfig.availableDevices;
    /**
     * -1 means no device has been detected, or disconnect has run since.
     */
    private static int currentDevType = -1;

    public static WiFiHandler getWiFiHandler(Context context, String peerIpAddr, String ssid) {
        WiFiHandler wiFiHandler = null;

        // The type is stored before any handler is built, so getCurrentDevType reports it even
        // when the type is unavailable and no handler is built.
        currentDevType = detectDevType(peerIpAddr, ssid);
        // Only an available type builds its handler: building another would open what this build
        // does not ship (WiFiHandlerBWDev loads its native libraries when first built).
        if (currentDevType == -1 || !availableDevices[currentDevType]) {
            return null;
        }
        switch (currentDevType) {
            case DeviceTypeConstants.DEV_TYPE_W60:
                // Model tests use == on strings, which matches only when deviceModel refers to the
                // same String object as the literal, as it does when a constant is assigned. The
                // listed models get the alt-hold serial type; every other model on this connection
                // type gets the default.
                if (DeviceModelConfig.deviceModel == "GX_UFO" || DeviceModelConfig.deviceModel == "GX_WIFIUFO" || DeviceModelConfig.deviceModel == "PNJ_DRONE"
                        || DeviceModelConfig.deviceModel == "LRP_UFO" || DeviceModelConfig.deviceModel == "EXPLORATION_UFO" || DeviceModelConfig.deviceModel == "ANYKA_WIFI_CAM"
                        || DeviceModelConfig.deviceModel == "HD_UFO" || DeviceModelConfig.deviceModel == "JAMARA_F1_X" || DeviceModelConfig.deviceModel == "HQ_FPV"
                        || DeviceModelConfig.deviceModel == "HISKY_FPV" || DeviceModelConfig.deviceModel == "ESCALADE" || DeviceModelConfig.deviceModel == "MINI_ORION"
                        || DeviceModelConfig.deviceModel == "SJ_RC") {
                    wiFiHandler = new W60Handler(context, DeviceTypeConstants.SERIAL_TYPE_ALT_HOLD);
                } else {
                    wiFiHandler = new W60Handler(context, DeviceTypeConstants.SERIAL_TYPE_DEFAULT);
                }
                break;
            case DeviceTypeConstants.DEV_TYPE_UDP_CLIENT_99:
                // Both UDP client types use fixed addresses rather than peerIpAddr, with the ports
                // passed as strings.
                wiFiHandler = new UdpClientHandler(context, "192.168.10.99", "7060", "60034", 1);
                break;
            case DeviceTypeConstants.DEV_TYPE_UDP_CLIENT_123:
                wiFiHandler = new UdpClientHandler(context, "192.168.10.123", "7060", "60034", 1);
                break;
            case DeviceTypeConstants.DEV_TYPE_CX_SPY:
                if (DeviceModelConfig.deviceModel == "GX_WIFIUFO") {
                    wiFiHandler = new W60Handler(context, DeviceTypeConstants.SERIAL_TYPE_ALT_HOLD);
                } else {
                    wiFiHandler = new W60Handler(context, DeviceTypeConstants.SERIAL_TYPE_DEFAULT);
                }
                break;
            case DeviceTypeConstants.DEV_TYPE_MJX:
                // MJX is the only type whose handler connects to the detected peerIpAddr.
                wiFiHandler = new UdpControlHandler(context, peerIpAddr, "80", "0", 0);
                break;
            case DeviceTypeConstants.DEV_TYPE_ANYKA:
                wiFiHandler = new AnykaHandler(context, DeviceTypeConstants.SERIAL_TYPE_ALT_HOLD);
                break;
            case DeviceTypeConstants.DEV_TYPE_UDP:
                wiFiHandler = new UdpHandler(context, "192.168.4.1", "8033", 0);
                break;
            case DeviceTypeConstants.DEV_TYPE_BW:
                wiFiHandler = new WiFiHandlerBWDev(context, 0);
                break;
            case DeviceTypeConstants.DEV_TYPE_PHOTO:
                wiFiHandler = new PhotoHandler(context, 0);
                break;
        }

        return wiFiHandler;
    }

    private static int detectDevType(String peerIpAddr, String ssid) {
        int wifiDevType = -1;

        // A null or empty SSID returns -1 before peerIpAddr is read; any other SSID needs a
        // non-null peerIpAddr.
        if (ssid == null || ssid.equals("")) {
            return wifiDevType;
        }

        if (peerIpAddr.indexOf("192.168.10.123") != -1) {
            wifiDevType = DeviceTypeConstants.DEV_TYPE_UDP_CLIENT_123;
        } else if (peerIpAddr.indexOf("192.168.10.99") != -1) {
            wifiDevType = DeviceTypeConstants.DEV_TYPE_UDP_CLIENT_99;
        } else if (peerIpAddr.indexOf("172.16.10.1") != -1) {
            // The SSID is lowercased, so these matches ignore case. For example, "LS-UFO" gives
            // DEV_TYPE_CX_SPY (3), while an SSID containing none of the five words gives
            // DEV_TYPE_W60 (0).
            if (ssid.toLowerCase().indexOf("cx") != -1 || ssid.toLowerCase().indexOf("x-spy") != -1 || ssid.toLowerCase().indexOf("spyforce") != -1 || ssid.toLowerCase().indexOf("ls") != -1
                    || ssid.toLowerCase().indexOf("smartfly") != -1) {
                wifiDevType = DeviceTypeConstants.DEV_TYPE_CX_SPY;//CX_10SPY
            } else {
                wifiDevType = DeviceTypeConstants.DEV_TYPE_W60;
            }
        } else if (peerIpAddr.indexOf("192.168.1.1") != -1 && ssid.toLowerCase().indexOf("mjx") != -1) {
            wifiDevType = DeviceTypeConstants.DEV_TYPE_MJX;//MJX
        } else if (peerIpAddr.indexOf("192.168.0.1") != -1) {
            wifiDevType = DeviceTypeConstants.DEV_TYPE_ANYKA;//Anyka设备
        } else if (peerIpAddr.indexOf("192.168.4.1") != -1) {
            wifiDevType = DeviceTypeConstants.DEV_TYPE_UDP;//UDP设备
        } else if (peerIpAddr.indexOf("192.168.1.1") != -1) {
            wifiDevType = DeviceTypeConstants.DEV_TYPE_BW;//BW设备
        } else if (peerIpAddr.indexOf("172.17.10.1") != -1) {
            wifiDevType = DeviceTypeConstants.DEV_TYPE_PHOTO;//PHOTO设备
        }

        return wifiDevType;
    }

    public static int getCurrentDevType() {
        return currentDevType;
    }

    public static void disconnect() {
        Log.e("", "disconnect()");
        currentDevType = -1;
    }

    /**
     * DEV_TYPE_BW has no case here, so BW returns false, as does any value outside the listed
     * types, without reading availableDevices.
     */
    public static boolean isDevAvailable(int deviceType) {
        boolean res = false;
        switch (deviceType) {
            case DeviceTypeConstants.DEV_TYPE_W60:
            case DeviceTypeConstants.DEV_TYPE_UDP_CLIENT_99:
            case DeviceTypeConstants.DEV_TYPE_UDP_CLIENT_123:
            case DeviceTypeConstants.DEV_TYPE_CX_SPY:
            case DeviceTypeConstants.DEV_TYPE_MJX:
            case DeviceTypeConstants.DEV_TYPE_ANYKA:
            case DeviceTypeConstants.DEV_TYPE_UDP:
            case DeviceTypeConstants.DEV_TYPE_PHOTO:
                res = availableDevices[deviceType];
        }
        return res;
    }
}
