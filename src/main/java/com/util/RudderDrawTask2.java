/*
 * One-shot redraw of the trim markers. It locks part of the rudder's surface, clears it to
 * transparent, and draws the throttle trim marker. For models other than the three named ones it
 * also draws the roll trim marker, then posts the canvas. Bounds, centres, bitmap sizes and
 * offsets are read straight from the rudder, so the task draws whatever state they hold when it
 * runs.
 */
package com.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;

import com.telnotra.DeviceModelConfig;

class RudderDrawTask2 implements Runnable {
    final gx_Rudder rudder;

    RudderDrawTask2( gx_Rudder rudder )
    {
        super();
        this.rudder = rudder;
    }

    public void run() {
        Canvas canvas = null;
        try {
            // The locked rect runs from x 0 to split_xR[2] plus one button width, and from one
            // button height above split_yL[2] to one below split_yR[2]; only that area is cleared
            // and redrawn.
            canvas = rudder.surfaceHolder.lockCanvas(new Rect(0, rudder.split_yL[2] - rudder.buttonBitH[2], rudder.split_xR[2] + rudder.buttonBitW[2], rudder.split_yR[2] + rudder.buttonBitH[2]));
            {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                rudder.paint.setColor(Color.CYAN);
                // Markers show only when controlMode is 1 and controler_roll_yaw_status is set.
                if(rudder.controlMode == 1 && rudder.controler_roll_yaw_status){
                    // Throttle marker is centred on index 2 and shifted by BI_engine_offset.
                    canvas.drawBitmap(rudder.signTrimBitmap, rudder.baseX[2] - rudder.buttonBitW[2] / 2 + rudder.BI_engine_offset, rudder.baseY[2] - rudder.buttonBitH[2] / 2, rudder.paint);
                    if(DeviceModelConfig.modelName == "EXPLORATION_UFO" || DeviceModelConfig.modelName=="ABE_720P_UFO" || DeviceModelConfig.modelName == "MINI_ORION"){// these models have no lateral trim
                    }else{
                        // Roll marker is centred on index 4 and shifted by BI_rudder_offset.
                        canvas.drawBitmap(rudder.signSmallBitmap, rudder.baseX[4] - rudder.buttonBitW[4] / 2 + rudder.BI_rudder_offset, rudder.baseY[4] - rudder.buttonBitH[4] / 2, rudder.paint);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The canvas is posted only when lockCanvas returned one, and an exception thrown
            // after locking still reaches this point.
            if (canvas != null)

                rudder.surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }
}
