package com.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;

/**
 * Redraws only the slot-3 region: clears it, then draws signMdBitmap when controlState is 1 and
 * pitchVisible is set.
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
			canvas = rudder.surfaceHolder.lockCanvas(new Rect(rudder.leftBounds[3], 
					rudder.topBounds[3], rudder.rightBounds[3], 
					rudder.bottomBounds[3]));
			canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
			rudder.paint.setColor(Color.CYAN);
			if (rudder.controlState == 1) {
				if (rudder.pitchVisible) {
					// Centres the bitmap on slot 3, shifted down by pitchOffset; base Y 200,
					// height 40 and offset 10 give top 190.
					canvas.drawBitmap(rudder.signMdBitmap, rudder.baseX[3] - rudder.buttonWidths[3] / 2, 
							rudder.baseY[3] - rudder.buttonHeights[3] / 2 + rudder.pitchOffset, rudder.paint);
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
