/*
 * Keeps twoScreenSwitch's icon and the playback mode in step with twoScreenMode on each click, and
 * swaps the background image for the overlay when either is showing.
 */
package com.milerix;

import android.view.View;
import android.widget.ImageView;

import com.guanxu.technology.ls_drone.R;

/** Toggles two-screen playback from the two-screen button. */
class TwoScreenButtonListener implements View.OnClickListener {

  final gxSelectUFOActivity activity;

  TwoScreenButtonListener(gxSelectUFOActivity activity) {
      this.activity = activity;
  }
  
  @Override public void onClick(View v) {
  
      activity.twoScreenMode = !activity.twoScreenMode;
  	gxSelectUFOActivity.setTwoScreenPlay(activity.twoScreenMode);
	
	if(activity.twoScreenMode) {
        activity.twoScreenSwitch.setImageResource(R.drawable.two_screenen);
    }else {
        activity.twoScreenSwitch.setImageResource(R.drawable.two_screen_selector);  
    }
  
  	// The views change only if overlayLayout exists and either the background image or the overlay
  	// is visible. Two-screen hides the background and shows the overlay. v's icon is also set
  	// here, so when v is twoScreenSwitch the off state ends on two_screen rather than the
  	// selector.
  	if(activity.overlayLayout != null && (gxSelectUFOActivity.backgroundImage.getVisibility() == View.VISIBLE || activity.overlayLayout.getVisibility() == View.VISIBLE)){
	    if(activity.twoScreenMode){
			((ImageView) v).setImageResource(R.drawable.two_screenen);
	    	gxSelectUFOActivity.backgroundImage.setVisibility(View.INVISIBLE);
	    	activity.overlayLayout.setVisibility(View.VISIBLE);
	    }else{
			((ImageView) v).setImageResource(R.drawable.two_screen);
	    	gxSelectUFOActivity.backgroundImage.setVisibility(View.VISIBLE);
	    	activity.overlayLayout.setVisibility(View.INVISIBLE);
	    }
    }
	
	
	
  }

}
