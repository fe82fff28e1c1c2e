/*
 * Flips two-screen mode and passes it to playback. If playback was paused and continuePBPlay
 * reports success, it marks playback unpaused and shows the play icon. A failed resume leaves
 * playbackPaused true and the icon unchanged.
 */
package com.milerix;

import android.view.View;

import com.guanxu.technology.ls_drone.R;

class PlaybackPlayListener implements View.OnClickListener{
	
	final gxSelectUFOActivity activity;

    PlaybackPlayListener(gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override public void onClick(View v) {
        activity.twoScreenMode = !activity.twoScreenMode;
        gxSelectUFOActivity.setTwoScreenPlay(activity.twoScreenMode);
		if(gxSelectUFOActivity.playbackPaused && gxSelectUFOActivity.continuePBPlay()){
			gxSelectUFOActivity.playbackPaused = !gxSelectUFOActivity.playbackPaused;
			activity.playbackTwoScreenButton.setImageResource(R.drawable.btn_pb_play);
		}
	}
}
