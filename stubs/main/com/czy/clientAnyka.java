// Stands in for the Anyka camera client of the com.czy SDK used by AnykaHandler: a plain device that
// keeps its streaming state and answers from it. The control bytes go through
// gxSelectUFOActivity's Anyka serial link, so this stand-in opens no socket.
package com.czy;

import android.content.Context;

public class clientAnyka {
    private volatile boolean streaming = false;

    public clientAnyka(Context context) {
    }

    public boolean startVideo() {
        streaming = true;
        return true;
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
}
