package com.milerix;

import android.os.Message;

/**
 * Polls playback progress every 100 ms and posts each value to the activity handler in arg1.
 */
class ProgressPollThread extends Thread {
    final gxSelectUFOActivity activity;
    
    ProgressPollThread(final gxSelectUFOActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public void run() {
        while (true) {
            final Message message = Message.obtain();
            message.arg1 = gxSelectUFOActivity.getLocalRecordProgressANYKA();
            // A value of 100 or more is still sent once before the loop ends; an interrupt also
            // ends it.
            if (message.arg1 >= 100) {
                activity.progressHandler.sendMessage(message);
                break;
            } else {
                activity.progressHandler.sendMessage(message);
            }
            try {
                Thread.sleep(100L);
            } catch (final InterruptedException e) {
                break;
            }
        }
    }
}
