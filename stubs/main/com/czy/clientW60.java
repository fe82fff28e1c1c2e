// Stands in for the W60 camera client of the com.czy SDK used by W60Handler: a plain device that
// keeps its connected and streaming state and answers from it, saves a photo of its stream as a new
// BMP in WiFiUFO/UFO_Photo, records its stream into a new file of WiFiUFO/UFO_Video, and has a card
// in while the folder named by the system property gx.sdcard.dir (the device stand-in's card) exists.
// The control bytes go through gxSelectUFOActivity's serial link, so this stand-in opens no socket.
package com.czy;

import android.content.Context;
import android.os.Environment;

import com.util.WiFiHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class clientW60 {
    /** SD card states as the handlers read them: 2 card present, 3 formatting, 4 no card. */
    private static final int SD_CARD_PRESENT = 2;
    private static final int NO_SD_CARD = 4;
    /** The size of the stream's frames. */
    private static final int FRAME_WIDTH = 64, FRAME_HEIGHT = 48;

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

    /**
     * Saves the stream's current frame as a new IMG_n.bmp in WiFiUFO/UFO_Photo, n used by no IMG_n.bmp
     * or IMG_n.jpg there; no frame streamed, it is blank. False, saving nothing, without a stream.
     */
    public synchronized boolean takePhoto() {
        if (!streaming) {
            return false;
        }
        File dir = new File(Environment.getExternalStorageDirectory(), WiFiHandler.PHOTO_DIR_PATH);
        dir.mkdirs();
        int id = 1;
        while (new File(dir, "IMG_" + id + ".bmp").exists() || new File(dir, "IMG_" + id + ".jpg").exists()) {
            id++;
        }
        // A 24-bit BMP: file header, info header, then rows of zero (black) pixels.
        int rowSize = (FRAME_WIDTH * 3 + 3) & ~3;
        ByteBuffer bmp = ByteBuffer.allocate(54 + rowSize * FRAME_HEIGHT).order(ByteOrder.LITTLE_ENDIAN);
        bmp.put((byte) 'B').put((byte) 'M').putInt(bmp.capacity()).putInt(0).putInt(54);
        bmp.putInt(40).putInt(FRAME_WIDTH).putInt(FRAME_HEIGHT).putShort((short) 1).putShort((short) 24)
                .putInt(0).putInt(rowSize * FRAME_HEIGHT).putInt(2835).putInt(2835).putInt(0).putInt(0);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "IMG_" + id + ".bmp"))) {
            out.write(bmp.array());
            return true;
        } catch (IOException e) {
            return false;
        }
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
