// Stands in for the W90 camera client of the com.czy SDK used by PhotoHandler: a plain device with a
// card present that keeps its ready and connected state and answers from it. The control
// bytes go through gxSelectUFOActivity's serial link, so this stand-in opens no socket.
package com.czy;

import android.content.Context;

public class clientW90 {
    /** SD card states as the handlers read them: 2 card present, 3 formatting, 4 no card. */
    private static final int SD_CARD_PRESENT = 2;

    private volatile boolean ready = true;
    private volatile boolean connected = false;

    public clientW90(Context context) {
    }

    public boolean isReady() {
        return ready;
    }

    public void release() {
        ready = false;
        disconnect();
    }

    public boolean connect() {
        connected = ready;
        return connected;
    }

    public void disconnect() {
        connected = false;
    }

    /** A photo is taken from the stream, so it succeeds while connected. */
    public boolean takePhoto() {
        return connected;
    }

    public void startRecord() {
        // the recording is kept on the device; nothing here reads it back
    }

    public void stopRecord() {
        // the recording is kept on the device; nothing here reads it back
    }

    /** The state of the device's SD card, as PhotoHandler reports it. */
    public int getDeviceType() {
        return SD_CARD_PRESENT;
    }
}
