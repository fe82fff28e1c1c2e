// Stands in for the camera client of the com.czy SDK used by UdpClientHandler: a plain device that
// keeps its target and its connected and recording state. The control bytes go through the handler's
// own socket, so this stand-in opens none.
package com.czy;

import android.content.Context;

public class client {
    private String host;
    private int port;
    private volatile boolean connected = false;
    private volatile boolean recording = false;

    public client(Context context) {
    }

    public void setTarget(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public boolean connect() {
        connected = host != null;
        return connected;
    }

    public void disconnect() {
        connected = false;
        recording = false;
    }

    /** A photo is taken from the stream, so it succeeds while connected. */
    public boolean takePhoto() {
        return connected;
    }

    public void startRecord() {
        recording = connected;
    }

    public void stopRecord() {
        recording = false;
    }
}
