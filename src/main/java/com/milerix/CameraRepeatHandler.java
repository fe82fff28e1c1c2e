package com.milerix;

import android.os.Handler;
import android.os.Message;

/**
 * While repeating is true, each message steps cameraValue by one for the pressed button, clamped
 * to 0..255, and re-posts every 40 ms. A full 0-to-255 sweep takes about 10 s.
 */
class CameraRepeatHandler extends Handler {
    private final int minValue;
    private final int maxValue;
    private final int repeatDelay;

    final gxSelectUFOActivity activity;

	CameraRepeatHandler(gxSelectUFOActivity activity) {
        this.activity = activity;
		repeatDelay = 40;
		maxValue = 255;
		minValue = 0;
	}

	@Override
    public void handleMessage(Message msg) {		
		if(activity.repeating) {
			if(msg.obj == activity.camUpButton) {
				activity.cameraValue ++;
				if(activity.cameraValue>maxValue)
					activity.cameraValue = maxValue;
			}else if(msg.obj == activity.camDownButton) {
				activity.cameraValue --;
				if(activity.cameraValue<minValue)
					activity.cameraValue = minValue;					
			}
			// A fresh message is needed because the delivered one is recycled after handling.
			Message m = Message.obtain();
			m.obj = msg.obj;
			activity.repeatHandler.sendMessageDelayed(m, repeatDelay);
		}
    }
}
