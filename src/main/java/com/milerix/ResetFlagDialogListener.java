/*
 * Dialog button handler that clears the activity's reset flag whichever button is reported. It
 * does not dismiss the dialog itself.
 */
package com.milerix;

import android.content.DialogInterface;

class ResetFlagDialogListener implements DialogInterface.OnClickListener {
    final gxSelectUFOActivity activity;
    
    ResetFlagDialogListener(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        activity.resetFlag = false;
    }
}
