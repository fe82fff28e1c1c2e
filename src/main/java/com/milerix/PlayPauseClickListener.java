/*
 * Toggles local record playback between paused and running and swaps the button image to match.
 * The state is kept in this listener's own flag.
 */
package com.milerix;

import android.view.View;
import android.widget.ImageView;

import com.guanxu.technology.ls_drone.R;

class PlayPauseClickListener implements View.OnClickListener {
    final gxSelectUFOActivity activity;
    
    private final ImageView imageView;
    
    /**
     * Starts false, so the first click pauses and shows the play image, and the next click resumes
     * and shows the pause image.
     */
    boolean playing;
    
    PlayPauseClickListener(final gxSelectUFOActivity activity, final ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
        playing = false;
    }
    
    @Override
    public void onClick(final View v) {
        if (playing) {
            gxSelectUFOActivity.restartLocalRecordPlayANYKA();
            imageView.setImageResource(R.drawable.btn_pb_pause);
        } else {
            gxSelectUFOActivity.pauseLocalRecordPlayANYKA();
            imageView.setImageResource(R.drawable.btn_pb_play);
        }
        playing = !playing;
    }
}
