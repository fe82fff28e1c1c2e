/*
 * Launches TempActivity from the activity with request code 0, so its result returns to the
 * activity's onActivityResult with requestCode 0; the log line only marks the call.
 */
package com.milerix;

import android.content.Intent;
import android.util.Log;

class StartTempActivityRunnable implements Runnable {
    final gxSelectUFOActivity activity;

    StartTempActivityRunnable(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }
    @Override
    public void run() {
        //S6 bug fixer
        Log.e("", "S6 bug fixer");
        Intent startIntent = new Intent(activity, TempActivity.class);
        activity.startActivityForResult(startIntent, 0);
    }
}
