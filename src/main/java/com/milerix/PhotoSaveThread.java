/*
 * Once started, run works on this thread: built with the path of a saved BMP, it writes a JPEG
 * beside it, then deletes the BMP and passes the JPEG path to MediaScannerConnection.
 */
package com.milerix;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;

import com.telnotra.DeviceModelConfig;
import com.czy.BitmapUtil;
import com.bellaRex.GXWiFiManager;

import java.io.File;

// Converts a captured BMP to JPEG, removes the original and registers the JPEG with the media scanner.
class PhotoSaveThread extends Thread {
    final gxSelectUFOActivity activity;
    private final String filePath;

    PhotoSaveThread(gxSelectUFOActivity outerRef, String sourcePath) {
        activity = outerRef;
        filePath = sourcePath;
    }

    @Override
    public void run() {
        // Only the extension changes, e.g. /x/a.BMP becomes /x/a.jpg.
        final String jpgPath = filePath.replace(".bmp", ".jpg").replace(".BMP", ".jpg");

        Bitmap raw = BitmapFactory.decodeFile(filePath);
        Bitmap prepared;

        // For the GX_UFO and GX_SD_UFO models on an SSID containing dfd or zc, in any letter case,
        // resizeBitmap100W rereads and resizes the file; otherwise the decoded bitmap is saved as
        // is.
        if ((DeviceModelConfig.model == "GX_UFO" || DeviceModelConfig.model == "GX_SD_UFO")
                && (GXWiFiManager.connectedSsid.toLowerCase().contains("dfd") || GXWiFiManager.connectedSsid.toLowerCase().contains("zc"))) {
            prepared = BitmapUtil.resizeBitmap100W(filePath);
            BitmapUtil.saveMyBitmap(prepared, jpgPath, Bitmap.CompressFormat.JPEG);
        } else {
            prepared = raw;
            BitmapUtil.saveMyBitmap(raw, jpgPath, Bitmap.CompressFormat.JPEG);
        }

        // Frees the bitmap that was saved; the source file is deleted only after saveMyBitmap
        // returns.
        prepared.recycle();

        File src = new File(filePath);
        if (src.exists()) {
            src.delete();
        }
        MediaScannerConnection.scanFile(gxSelectUFOActivity.activityRef, new String[]{jpgPath}, null, null);
    }
}
