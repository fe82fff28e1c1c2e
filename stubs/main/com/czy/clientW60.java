// Stands in for the W60 camera client of the com.czy SDK used by W60Handler: a plain device with a
// card present that keeps its connected and streaming state and answers from it. The
// control bytes go through gxSelectUFOActivity's serial link, so this stand-in opens no socket.
package com.czy;

import android.content.Context;

public class clientW60 {
    /** SD card states as the handlers read them: 2 card present, 3 formatting, 4 no card. */
    private static final int SD_CARD_PRESENT = 2;

    private volatile boolean connected = false;
    private volatile boolean streaming = false;

    public clientW60(Context context) {
    }

    public boolean connect() {
        connected = true;
        return true;
    }

    public void disconnect() {
        connected = false;
        streaming = false;
    }

    public boolean startVideo() {
        streaming = connected;
        return streaming;
    }

    public void stopVideo() {
        streaming = false;
    }

    /** A photo is taken from the stream, so it succeeds while a stream is connected. */
    public boolean takePhoto() {
        return streaming;
    }

    public void startRecord() {
        // the recording is kept on the device; nothing here reads it back
    }

    public void stopRecord() {
        // the recording is kept on the device; nothing here reads it back
    }

    public int getSdCardState() {
        return SD_CARD_PRESENT;
    }
}
