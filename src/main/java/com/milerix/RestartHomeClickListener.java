/*
 * Home screen click that only shows the coming-soon dialog, the same action as the refresh
 * listener.
 */
package com.milerix;

import android.view.View;

class RestartHomeClickListener implements View.OnClickListener {
    final HomeActivity activity;
    
    RestartHomeClickListener(final HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View v) {
        activity.showComingSoonDialog();
    }
}
