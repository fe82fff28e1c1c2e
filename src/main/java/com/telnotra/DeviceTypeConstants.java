/*
 * Holds the string names of the supported device models and two sets of integer codes. The
 * connection types are detected by WiFiDeviceRecognition and used as indices into
 * DeviceModelConfig.availableDevices; the serial types are passed to the handlers it builds.
 * Elsewhere the model is tested by comparing DeviceModelConfig.deviceModel with string literals
 * equal to these values.
 */
package com.telnotra;

public class DeviceTypeConstants {

    // 设备型号
    public static final String GX_UFO = "GX_UFO";
    /**
     * Its value is spelled CX_WiFiUFO, unlike the constant's name. Comparisons on the model string
     * are case-sensitive, so the value is what must match.
     */
    public static final String CX_WIFI_UFO = "CX_WiFiUFO";
    public static final String REVELL_X_SPY = "REVELL_X_SPY";
    public static final String FLT_UFO = "FLT_UFO";
    public static final String LS_UFO = "LS_UFO";
    public static final String SPYFORCE1 = "SPYFORCE1";
    /**
     * SKYLINE, RASTAR_WIFIUFO, POLAROID_DRONE and SWIFT_STREAM hide the help, start and setting
     * buttons on the home screen.
     */
    public static final String SKYLINE = "SKYLINE";
    public static final String RASTAR_WIFIUFO = "RASTAR_WIFIUFO";
    public static final String SMARTFLY = "SMARTFLY";

    public static final String GX_WIFIUFO = "GX_WIFIUFO";
    public static final String KY_UFO = "KY_UFO";
    public static final String GD_WIFIUFO = "GD_WIFIUFO";

    public static final String SM_UFO = "SM_UFO";
    public static final String RC_LEADING = "RC_LEADING";
    public static final String PNJ_DRONE = "PNJ_DRONE";
    public static final String HX_UFO = "HX_UFO";
    public static final String SJ_RC = "SJ_RC";

    public static final String PNJ_FLY = "PNJ_FLY";
    public static final String SWIFT_STREAM = "SWIFT_STREAM";
    public static final String QUAD_COPTER = "QUAD_COPTER";
    public static final String GX_SD_UFO = "GX_SD_UFO";

    public static final String POLAROID_DRONE = "POLAROID_DRONE";

    public static final String MERLIN_UFO = "MERLIN_UFO";
    public static final String EXPLORATION_UFO = "EXPLORATION_UFO";
    /**
     * AEROWING disables the remote video list button in the album menu when that button is tapped.
     */
    public static final String AEROWING = "AEROWING";
    public static final String LRP_UFO = "LRP_UFO";

    public static final String TW_UFO = "TW_UFO";
    public static final String TOYLIBRC = "TOYLIBRC";
    public static final String ABE_UFO = "ABE_UFO";
    public static final String E_DRONE = "E_DRONE";
    public static final String HD_UFO = "HD_UFO";

    /**
     * HomeActivity registers its Wi-Fi receiver for CX_10WIFI and CX_36; AlbumSelectActivity
     * registers its receiver only for CX_36.
     */
    public static final String CX_10WIFI = "CX_10WIFI";
    public static final String JAMARA_F1_X = "JAMARA_F1_X";
    public static final String JJRC_UFO = "JJRC_UFO";
    public static final String VIVITAR_UFO = "VIVITAR_UFO";
    public static final String CX_36 = "CX_36";
    public static final String HQ_FPV = "HQ_FPV";
    public static final String TRND_LABS = "TRND_LABS";
    public static final String CX_37 = "CX_37";
    public static final String HISKY_FPV = "HISKY_FPV";
    public static final String CX_10D = "CX_10D";
    public static final String XINXUN_FPV = "XINXUN_FPV";
    /**
     * GX_SETTING makes HomeActivity bind a setting text view that opens the album menu.
     */
    public static final String GX_SETTING = "GX_SETTING";
    public static final String JET_JAT_LIVE_W = "JET_JAT_LIVE_W";
    public static final String NERF_DRONE = "NERF_DRONE";
    public static final String ESCALADE = "ESCALADE";
    public static final String MINI_ORION = "MINI_ORION";
    public static final String HIMOTO = "HIMOTO";
    public static final String DARK_CAVALIER = "DARK_CAVALIER";
    public static final String QIMMIQ = "QIMMIQ";
    public static final String HYBRID = "HYBRID";

    public static final String VISOR_VR = "VISOR_VR";
    public static final String ANYKA_WIFI_CAM = "ANYKA_WIFI_CAM";
    public static final String ABE_720P_UFO = "ABE_720P_UFO";
    public static final String IND_FLY = "IND_FLY";
    public static final String MDL = "MDL";
    public static final String JET_JAT_ULTRA = "JET_JAT_ULTRA";
    public static final String BP_TECH = "BP_TECH";
    public static final String XINAO_UFO = "XINAO_UFO";
    public static final String YXIANG_WIFI = "YXIANG_WIFI";
    public static final String XK_INNOVATE = "XK_INNOVATE";

    public static final String WL_FPV = "WL_FPV";
    public static final String GX_FPV = "GX_FPV";
    public static final String YDL_UFO = "YDL_UFO";
    public static final String PI_5000 = "PI_5000";
    public static final String CAM_FPV = "CAM_FPV";

    // 设备类型
    public static final int DEV_TYPE_W60 = 0;
    /**
     * Together with DEV_TYPE_W60 above, the connection types run from 0 to 8 without gaps, because
     * they index availableDevices. A new type needs an entry in that array, and a case in
     * getWiFiHandler to get a handler.
     */
    public static final int DEV_TYPE_UDP_CLIENT_99 = 1;
    public static final int DEV_TYPE_UDP_CLIENT_123 = 2;
    public static final int DEV_TYPE_CX_SPY = 3;
    public static final int DEV_TYPE_MJX = 4;
    public static final int DEV_TYPE_ANYKA = 5;
    public static final int DEV_TYPE_UDP = 6;
    public static final int DEV_TYPE_BW = 7;
    public static final int DEV_TYPE_PHOTO = 8;

    /**
     * getWiFiHandler passes only SERIAL_TYPE_DEFAULT or SERIAL_TYPE_ALT_HOLD.
     */
    public static final int SERIAL_TYPE_DEFAULT = 0;
    public static final int SERIAL_TYPE_CONTROL_ONLY = 1;
    public static final int SERIAL_TYPE_ALT_HOLD = 2;
    public static final int SERIAL_TYPE_LEVEL_3 = 3;
    public static final int SERIAL_TYPE_LEVEL_4 = 4;
    public static final int SERIAL_TYPE_LEVEL_5 = 5;
}
