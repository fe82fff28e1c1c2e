// Stands in for the camera client of the com.czy SDK used by UdpClientHandler: a plain device that
// keeps its target and its connected state. The control bytes go through the handler's
// own socket, so this stand-in opens none.
package com.czy;

import android.content.Context;

public class client {
    private String host;
    private volatile boolean connected = false;

    public client(Context context) {
    }

    public void setTarget(String host, int port) {
        this.host = host;
    }

    public boolean connect() {
        connected = host != null;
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
}
