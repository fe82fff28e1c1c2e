/*
 * Shows recording as started: the record icon becomes the card or plain active image by cardFlag,
 * timeText appears, and a RecordTimeHandler receives a message.
 */
package com.milerix;

import android.view.View;

import com.guanxu.technology.ls_drone.R;

class ShowVideoButtonRunnable implements Runnable {
    final gxSelectUFOActivity activity;

    ShowVideoButtonRunnable(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }
    @Override
    public void run() {
        if (gxSelectUFOActivity.activityRef.cardFlag) {
            gxSelectUFOActivity.activityRef.recordButton.setImageResource(R.drawable.video_carden);
        } else {
            gxSelectUFOActivity.activityRef.recordButton.setImageResource(R.drawable.videoen);
        }
        gxSelectUFOActivity.activityRef.timeText.setVisibility(View.VISIBLE);

        // A new RecordTimeHandler tied to activity is created on each run and sent an empty
        // message with what 1.
        gxSelectUFOActivity.RecordTimeHandler timeHandler = activity.new RecordTimeHandler();
        timeHandler.sendEmptyMessage(1);
    }
}
