/*
 * Sets debounceActive on the activity and clears it 30000 ms later via mainHandler; taps during
 * that window do nothing and do not extend it.
 */
package com.milerix;

import android.view.View;

class ClickDebounceListener implements View.OnClickListener {
    final gxSelectUFOActivity activity;

    ClickDebounceListener(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }
    @Override
    public void onClick(View v) {
        if (!activity.debounceActive) {
            activity.debounceActive = true;
            activity.mainHandler.postDelayed(new ClearDebounceRunnable(this), 30000);
        }
    }
}
