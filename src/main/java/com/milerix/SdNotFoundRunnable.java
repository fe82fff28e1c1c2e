/*
 * Shows the localized missing-SD toast with a long duration (1), then clears the activity's toast
 * flag. Later posts stay silent until that flag is set again.
 */
package com.milerix;

import android.widget.Toast;

import com.guanxu.technology.ls_drone.R;
import com.util.language.StringsFollowLanguage;

class SdNotFoundRunnable implements Runnable {
    final CardStateRunnable parent;
    
    SdNotFoundRunnable(final CardStateRunnable parent) {
        this.parent = parent;
    }
    
    @Override
    public void run() {
        if (parent.activity.toastFlag) {
            Toast.makeText(parent.activity, StringsFollowLanguage.getString(R.string.sd_not_found), 1).show();
            parent.activity.toastFlag = false;
        }
    }
}
