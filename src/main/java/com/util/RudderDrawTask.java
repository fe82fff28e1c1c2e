package com.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;

/**
 * Redraws only the slot-3 region: clears it, then draws signMdBitmap when controlMode is 1 and
 * controler_roll_pitch_status is set.
 */
class RudderDrawTask implements Runnable {
	final gx_Rudder rudder;
	
	RudderDrawTask(gx_Rudder rudder) {
		this.rudder = rudder;
	}
	@Override
	public void run() {
		Canvas canvas = null;
		try {
			canvas = rudder.surfaceHolder.lockCanvas(new Rect(rudder.split_xL[3], 
					rudder.split_yL[3], rudder.split_xR[3], 
					rudder.split_yR[3]));
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			rudder.paint.setColor(Color.CYAN);
			if (rudder.controlMode == 1) {
				if (rudder.controler_roll_pitch_status) {
					// Centres the bitmap on slot 3, shifted down by BI_ElevatorToOutput_offset;
					// base Y 200, height 40 and offset 10 give top 190.
					canvas.drawBitmap(rudder.signMdBitmap, rudder.baseX[3] - rudder.buttonBitW[3] / 2, 
							rudder.baseY[3] - rudder.buttonBitH[3] / 2 + rudder.BI_ElevatorToOutput_offset, rudder.paint);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// 结束锁定画图，并提交改变。
			if (canvas != null) {
				rudder.surfaceHolder.unlockCanvasAndPost(canvas);
			}
		}
	}
}
