/*
 * Refreshes the playback UI from static native calls on gxSelectUFOActivity, choosing remote or
 * local figures by the static isRemotePlayBack flag. Both paths write the duration and position
 * texts and a seek value scaled by 10000, and store the position in the shared static
 * lastFrameTime. The local path reads the recorded start and stop times only once, guarded by the
 * first flag.
 */
package com.milerix;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Main-thread handler: 0 closes the network and leaves playback, 1 refreshes times and seek bar, 2
 * hides the player controls.
 */
class PlaybackHandler extends Handler {
    final gxSelectUFOActivity activity;
    
    /**
     * True until the local path first sees a nonzero PTS. After that, the start, stop and length
     * read on that call are reused for every later refresh.
     */
    boolean first;
    
    PlaybackHandler(final gxSelectUFOActivity activity) {
        super();
        this.activity = activity;
        first = true;
    }
    
    @Override
    public void handleMessage(final Message msg) {
        switch (msg.what) {
            case 0:
                gxSelectUFOActivity.closeNetworkANYKA();
                gxSelectUFOActivity.quitVideoPlay();
                break;
            case 1:
                if (1 == gxSelectUFOActivity.isRemotePlayBack) // 远程录像回放
                {
                    // In remote playback, both duration and position are read from the native
                    // calls on every refresh.
                    activity.PBVideoLen = gxSelectUFOActivity.getRemotePlayBackTotalTime();
                    activity.durationText.setText(activity.formatElapsed(activity.PBVideoLen));
                    
                    gxSelectUFOActivity.lastFrameTime = gxSelectUFOActivity.getRemotePlayBackCurrentPts();
                    // Out-of-range positions are clamped to the end; for example, a PTS of -1 or
                    // 130 against a length of 120 shows 120.
                    if ((gxSelectUFOActivity.lastFrameTime < 0) || (gxSelectUFOActivity.lastFrameTime > activity.PBVideoLen)) {
                        gxSelectUFOActivity.lastFrameTime = activity.PBVideoLen;
                    }
                    
                    int posValue;
                    if (activity.PBVideoLen > 0) {
                        // A progress of 0.25 gives 2500. With a zero or negative length the bar
                        // goes to 0.
                        posValue = (int) (gxSelectUFOActivity.getRemotePlayBackProgress() * 100.0 * 100.0);
                    } else {
                        posValue = 0;
                    }
                    
                    activity.positionText.setText(activity.formatElapsed(gxSelectUFOActivity.lastFrameTime));
                    activity.seekBar.setProgress(posValue);
                } else {
                    activity.currentPts = gxSelectUFOActivity.getCurrentPts();
                    // A zero PTS skips the whole refresh, leaving the texts and bar unchanged.
                    if (0 != activity.currentPts) {
                        if (first) {
                            gxSelectUFOActivity.getRecTimeInfo(gxSelectUFOActivity.activeInstance);
                            activity.PBStopTime = gxSelectUFOActivity.activeInstance.PBStopTime;
                            activity.PBStartTime = gxSelectUFOActivity.activeInstance.PBStartTime;
                            // Stop minus start is divided by 1000; for example, 5000 to 65000
                            // gives a length of 60.
                            activity.PBVideoLen = (activity.PBStopTime - activity.PBStartTime) / 1000;
                            activity.durationText.setText(activity.formatElapsed(activity.PBVideoLen));
                            first = false;
                        }
                        // The position is the PTS minus the start time divided by 1000; for
                        // example, PTS 20 with start 5000 gives 15.
                        gxSelectUFOActivity.lastFrameTime = (activity.currentPts - (activity.PBStartTime / 1000));
                        int posValue;
                        if (activity.PBVideoLen > 0) {
                            // Multiplying before dividing keeps integer precision: 15 of 60 gives
                            // 10000 * 15 / 60 = 2500.
                            posValue = (int) (10000 * gxSelectUFOActivity.lastFrameTime / activity.PBVideoLen);
                        } else {
                            posValue = 0;
                        }
                        activity.positionText.setText(activity.formatElapsed(gxSelectUFOActivity.lastFrameTime));
                        activity.seekBar.setProgress(posValue);
                    }
                }
                break;
            case 2:
                // The null check lets a hide message arrive before the controls exist.
                if (activity.playbackControls != null) {
                    activity.playbackControls.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
