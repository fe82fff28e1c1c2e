package com.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;

/**
 * Redraws the stick area about every 20 ms until surfaceDestroyed is set.
 */
class RudderDrawThread extends Thread {
    final gx_Rudder rudder;

    RudderDrawThread( gx_Rudder rudder1 )
    {
        super();
        this.rudder = rudder1;
    }

    public void run() {
        Paint localPaint = new Paint();
        Canvas localCanvas = null;
        while ((rudder.surfaceDestroyed ^true))
        {
            try {
                // The dirty rect spans both sticks; controlType swaps which bounds index gives the
                // left and right edge.
                if (rudder.controlType == 0) {
                    localCanvas = rudder.surfaceHolder.lockCanvas(new Rect(rudder.leftBounds[0], rudder.topBounds[0], rudder.rightBounds[1], rudder.bottomBounds[1]));
                } else {
                    localCanvas = rudder.surfaceHolder.lockCanvas(new Rect(rudder.leftBounds[1], rudder.topBounds[0], rudder.rightBounds[0], rudder.bottomBounds[1]));
                }
                // Clear the locked area first, or earlier stick images would remain.
                localCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                localPaint.setColor(-16711681);
                if (rudder.controlState == 1) {
                    // Sticks are drawn centred on positionX and positionY, only when controlState
                    // is 1; the second also needs rightRudderVisibleFlag.
                    localCanvas.drawBitmap(rudder.bigButtonBitmap, rudder.positionX[0] - rudder.buttonWidths[0] / 2, rudder.positionY[0] - rudder.buttonHeights[0] / 2, localPaint);
                    if (rudder.rightRudderVisibleFlag) {
                        localCanvas.drawBitmap(rudder.buttonBitmap, rudder.positionX[1] - rudder.buttonWidths[1] / 2, rudder.positionY[1] - rudder.buttonHeights[1] / 2, localPaint);
                    }
                }
            } catch (Exception localException) {
                localException.printStackTrace();
            } finally {
                // Unlocked in finally so the surface is posted even when drawing throws.
                if (localCanvas != null)
                    rudder.surfaceHolder.unlockCanvasAndPost(localCanvas);
            }
            try {
                Thread.sleep(20L);
            } catch (InterruptedException localInterruptedException) {
                localInterruptedException.printStackTrace();
            }
        }
    }
}
