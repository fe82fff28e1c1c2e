/*
 * Home screen click that only opens the activity's coming-soon dialog; the clicked view is not
 * used.
 */
package com.milerix;

import android.view.View;

class RefreshHomeClickListener implements View.OnClickListener {
    final HomeActivity activity;
    
    RefreshHomeClickListener(final HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View view) {
        activity.showComingSoonDialog();
    }
}
