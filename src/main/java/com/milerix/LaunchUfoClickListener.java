/*
 * Stores keep-high as false in the app's shared preferences, then opens the UFO control activity.
 * The twin listener differs only in storing true.
 */
package com.milerix;

import android.view.View;

class LaunchUfoClickListener implements View.OnClickListener {
    final HomeActivity activity;
    
    LaunchUfoClickListener(final HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View v) {
        final MySharedPreferences mySharedPreferences = new MySharedPreferences(activity);
        mySharedPreferences.setKeepHigh(false);
        activity.navigateTo(activity, gxSelectUFOActivity.class);
    }
}
