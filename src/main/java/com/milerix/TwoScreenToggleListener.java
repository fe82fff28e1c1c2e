/*
 * Switches between the normal and two-screen layouts. It dismisses any open expandPopup, flips
 * twoScreenMode and passes it to playback, and swaps the background image for the overlay when
 * either is showing. It then hides or restores the bottom bar, hint, rudder touch handling and
 * timer position. isTrimActive records a power toggle made on entry, so leaving toggles it back
 * once.
 */
package com.milerix;

import android.view.View;
import android.widget.RelativeLayout;

import com.guanxu.technology.ls_drone.R;

/** Toggles two-screen playback and rearranges the on-screen controls. */
class TwoScreenToggleListener implements View.OnClickListener {

  final gxSelectUFOActivity activity;

TwoScreenToggleListener(gxSelectUFOActivity activity) {
    this.activity = activity;
}
	
  @Override public void onClick(View v) {
    if(activity.expandPopup!=null){
    	activity.expandPopup.dismiss();
    }
    activity.twoScreenMode = !activity.twoScreenMode;
    gxSelectUFOActivity.setTwoScreenPlay(activity.twoScreenMode);
    // If both the background image and the overlay are hidden, neither changes.
    if(gxSelectUFOActivity.backgroundImage.getVisibility() == View.VISIBLE || activity.overlayLayout.getVisibility() == View.VISIBLE){
	    if(activity.twoScreenMode){
	    	gxSelectUFOActivity.backgroundImage.setVisibility(View.INVISIBLE);
	    	activity.overlayLayout.setVisibility(View.VISIBLE);
	    }else{
	    	gxSelectUFOActivity.backgroundImage.setVisibility(View.VISIBLE);
	    	activity.overlayLayout.setVisibility(View.INVISIBLE);
	    }
    }
    if (activity.twoScreenMode) {
    	activity.bottomBar.setVisibility(View.INVISIBLE);
    	activity.hintView.setVisibility(View.VISIBLE);
    	
    	// toggle power on an even count and remember to toggle it back later
    	if(activity.powerCount%2!=1){
    		activity.togglePower();
    		activity.isTrimActive = true;
    	}else{
    		activity.isTrimActive = false;
    	}
    	
    	// Rudder touches go to bottomBarTouchListener until two-screen is left, when the listener
    	// is removed entirely.
    	activity.rudder.setOnTouchListener(activity.bottomBarTouchListener);
    	// hide the hint one second later
    	activity.mainHandler.postDelayed(new HideViewTask(this), 1000);
    	
    	if(activity.timerRunning){
    		activity.layoutParams = (RelativeLayout.LayoutParams)activity.timeText.getLayoutParams();
    		// The margin is 2/17 of the display width, multiplied before the integer division:
    		// 1700 px gives 3400 / 17 = 200 px.
    		activity.layoutParams.leftMargin = activity.displayWidth * 2 / 17;
    		activity.timeText.setLayoutParams(activity.layoutParams);
    		activity.leftVrRecordButton.setImageResource(R.drawable.videoen);
    	}
    }else{
    	activity.bottomBar.setVisibility(View.VISIBLE);
    	activity.hintView.setVisibility(View.GONE);
    	
        // Toggles power back only if entry toggled it, and clears the mark first so a second exit
        // does nothing.
        if(activity.isTrimActive){
        	activity.isTrimActive = false;
      	    activity.togglePower();
        }
    	activity.rudder.setOnTouchListener(null);
    	
    	
    	// On leaving, the timer text always returns to leftOffset, whether or not the timer runs.
    	// On entry it moves only while the timer runs.
    	activity.layoutParams = (RelativeLayout.LayoutParams)activity.timeText.getLayoutParams();
    	activity.layoutParams.leftMargin = activity.leftOffset;
    	activity.timeText.setLayoutParams(activity.layoutParams);
    	
    	if(activity.timerRunning){
        	activity.leftVrRecordButton.setImageResource(R.drawable.video_selector);
        	activity.rightVrRecordButton.setImageResource(R.drawable.video_selector);
        }
    }
  }

}
