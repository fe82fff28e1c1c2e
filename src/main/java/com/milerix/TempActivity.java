/*
 * Activity with no layout that finishes right after super.onCreate, so launching it briefly pauses
 * and then resumes its caller.
 */
package com.milerix;

import android.app.Activity;
import android.os.Bundle;

/**
 * Opened for a result by StartTempActivityRunnable; it closes at once, which brings the flight
 * screen's surface back.
 */
public class TempActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
