/*
 * Render loop for the two sticks. Until the rudder's surfaceDestroyed flag is set, it locks the
 * region covering both sticks, clears it, draws the stick bitmaps at their current vector
 * positions, posts the canvas and sleeps 20 ms, so it draws at most about 50 frames per second.
 * Positions are read from the rudder fields on each pass, so changes made on other threads appear
 * on the next frame.
 */
package com.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;

class RudderDrawThread extends Thread {
    final gx_Rudder rudder;

    RudderDrawThread( gx_Rudder rudder )
    {
        super();
        this.rudder = rudder;
    }

    public void run() {
        Paint paint = new Paint();
        Canvas canvas = null;
        // The flag is checked only between frames, so a frame already in progress finishes before
        // the loop stops.
        while (!rudder.surfaceDestroyed)
        {
            try {
                // The dirty rect spans both sticks; handFlag swaps which bounds index gives the
                // left and right edge.
                if (rudder.handFlag == 0) {
                    canvas = rudder.surfaceHolder.lockCanvas(new Rect(rudder.split_xL[0], rudder.split_yL[0], rudder.split_xR[1], rudder.split_yR[1]));
                } else {
                    canvas = rudder.surfaceHolder.lockCanvas(new Rect(rudder.split_xL[1], rudder.split_yL[0], rudder.split_xR[0], rudder.split_yR[1]));
                }
                // Clearing to transparent erases the previous frame's stick images inside the
                // locked rect.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                paint.setColor(Color.CYAN);
                if (rudder.controlMode == 1) {
                    // Sticks are drawn centred on vectorX and vectorY, only when controlMode
                    // is 1; the second also needs controler_rightrudder_status.
                    canvas.drawBitmap(rudder.bigButtonBitmap, rudder.vectorX[0] - rudder.buttonBitW[0] / 2, rudder.vectorY[0] - rudder.buttonBitH[0] / 2, paint);
                    if (rudder.controler_rightrudder_status) {
                        canvas.drawBitmap(rudder.buttonBitmap, rudder.vectorX[1] - rudder.buttonBitW[1] / 2, rudder.vectorY[1] - rudder.buttonBitH[1] / 2, paint);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Posting in finally releases the lock even when drawing throws, which the next
                // lockCanvas call needs.
                if (canvas != null)
                    rudder.surfaceHolder.unlockCanvasAndPost(canvas);
            }
            try {
                Thread.sleep(20L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
