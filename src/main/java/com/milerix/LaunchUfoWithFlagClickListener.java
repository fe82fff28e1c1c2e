/*
 * Stores keep-high as true in the app's shared preferences, then opens the UFO control activity.
 * It matches the other launch listener except for that stored value.
 */
package com.milerix;

import android.view.View;

class LaunchUfoWithFlagClickListener implements View.OnClickListener {
    final HomeActivity activity;
    
    LaunchUfoWithFlagClickListener(final HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View v) {
        final MySharedPreferences mySharedPreferences = new MySharedPreferences(activity);
        mySharedPreferences.setKeepHigh(true);
        activity.navigateTo(activity, gxSelectUFOActivity.class);
    }
}
