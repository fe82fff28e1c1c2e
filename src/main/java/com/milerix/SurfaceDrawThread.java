package com.milerix;

import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Roughly every 30 ms while isBusy is false, redraws drawBitmap stretched to displayWidth ×
 * displayHeight. The loop ends when the thread is interrupted, as onDestroy does.
 */
class SurfaceDrawThread extends Thread {
    final gxSelectUFOActivity activity;

    SurfaceDrawThread(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }

    @Override
    public void run() {
        while (true) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                return;
            }
            if (!activity.isBusy) {
                // lockCanvas returns null while the surface is not ready, so a frame is skipped
                // then. Only a canvas that was actually locked is unlocked.
                activity.drawCanvas = gxSelectUFOActivity.surfaceView.getHolder().lockCanvas();
                activity.gridPaint = new Paint();
                if (activity.drawCanvas != null && activity.drawBitmap != null) {
                    activity.drawCanvas.drawBitmap(activity.drawBitmap, null, new Rect(0, 0, activity.displayWidth, activity.displayHeight), activity.gridPaint);
                }
                if (activity.drawCanvas != null) {
                    gxSelectUFOActivity.surfaceView.getHolder().unlockCanvasAndPost(activity.drawCanvas);
                }
            }
        }
    }
}
