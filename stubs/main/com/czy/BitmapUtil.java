// Stands in for the bitmap helper of the com.czy SDK: decodes a resource, decodes a photo scaled to
// 100 px wide, and saves a bitmap to a file.
package com.czy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    public static Bitmap readBitMap(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /** Decodes the file scaled to 100 px wide, keeping its aspect; null when it can't be decoded. */
    public static Bitmap resizeBitmap100W(String path) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return null;
        }
        int height = Math.max(1, source.getHeight() * 100 / source.getWidth());
        Bitmap scaled = Bitmap.createScaledBitmap(source, 100, height, true);
        if (scaled != source) {
            source.recycle();
        }
        return scaled;
    }

    public static void saveMyBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(format, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
