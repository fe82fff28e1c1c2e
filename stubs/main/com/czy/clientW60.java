// Stands in for the W60 camera client of the com.czy SDK used by W60Handler: a plain device that
// keeps its connected and streaming state and answers from it, records its stream into a new file
// of WiFiUFO/UFO_Video, and has a card in while the folder named by the system property
// gx.sdcard.dir (the device stand-in's card) exists. The control bytes go through
// gxSelectUFOActivity's serial link, so this stand-in opens no socket.
package com.czy;

import android.content.Context;
import android.os.Environment;

import com.util.WiFiHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class clientW60 {
    /** SD card states as the handlers read them: 2 card present, 3 formatting, 4 no card. */
    private static final int SD_CARD_PRESENT = 2;
    private static final int NO_SD_CARD = 4;

    private volatile boolean connected = false;
    private volatile boolean streaming = false;
    private FileOutputStream recording;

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

    /** Records the stream into a new Media_n.mp4 until stopRecord; no frame streamed, it stays empty. */
    public synchronized void startRecord() {
        File dir = new File(Environment.getExternalStorageDirectory(), WiFiHandler.VIDEO_DIR_PATH);
        dir.mkdirs();
        int id = 1;
        while (new File(dir, "Media_" + id + ".mp4").exists()) {
            id++;
        }
        try {
            recording = new FileOutputStream(new File(dir, "Media_" + id + ".mp4"));
        } catch (IOException e) {
            recording = null;
        }
    }

    public synchronized void stopRecord() {
        try {
            if (recording != null) {
                recording.close();
            }
        } catch (IOException e) {
            // the file keeps what was written
        }
        recording = null;
    }

    public int getSdCardState() {
        String card = System.getProperty("gx.sdcard.dir");
        return card != null && new File(card).isDirectory() ? SD_CARD_PRESENT : NO_SD_CARD;
    }
}
