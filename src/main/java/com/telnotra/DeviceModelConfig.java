/*
 * Pins the build to one model, LS_UFO, and gives fixed answers for which device types may be
 * probed, which language indices exist and which serial type is sent. Every field is static and
 * final, so readers just reference the fields and nothing is computed at run time.
 */
package com.telnotra;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The build's model settings. Callers compare the model names with == against literals, so every
 * name holds the same interned literal.
 */
public class DeviceModelConfig {
    public static final String deviceModel = "LS_UFO";
    public static final String model = deviceModel;
    public static final String modelName = deviceModel;
    public static final String currentModel = deviceModel;

    /** Indexed by DeviceTypeConstants.DEV_TYPE_*: the LS drone answers at 172.16.10.1 (W60 and CX_SPY). */
    public static final boolean[] availableDevices = {
            true,  // DEV_TYPE_W60
            false, // DEV_TYPE_UDP_CLIENT_99
            false, // DEV_TYPE_UDP_CLIENT_123
            true,  // DEV_TYPE_CX_SPY
            false, // DEV_TYPE_MJX
            false, // DEV_TYPE_ANYKA
            false, // DEV_TYPE_UDP
            false, // DEV_TYPE_BW
            false, // DEV_TYPE_PHOTO
    };

    /** Language indices: 0 zh, 1 en, 2 fr, 3 es. */
    public static final List<Integer> supportedLanguages = Collections.unmodifiableList(Arrays.asList(0, 1, 2, 3));
    /**
     * This is the same list object as supportedLanguages, not a copy, and add or set on either one
     * throws UnsupportedOperationException.
     */
    public static final List<Integer> languageCodes = supportedLanguages;

    public static final SerialSetting serialSetting = SerialSetting.DEFAULT;

    public enum SerialSetting {
        /**
         * DEFAULT is the only constant, and getValue gives SERIAL_TYPE_DEFAULT.
         */
        DEFAULT(DeviceTypeConstants.SERIAL_TYPE_DEFAULT);

        private final int value;

        SerialSetting(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
