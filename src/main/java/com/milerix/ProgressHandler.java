/*
 * Moves activity.seekBar to msg.arg1 for every message, whatever its what; Handler() handles them
 * on the looper of the creating thread.
 */
package com.milerix;

import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler {
    final gxSelectUFOActivity activity;

    ProgressHandler(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.seekBar.setProgress(msg.arg1);
    }
}
