/*
 * Dialog button handler that hands control to the activity's format progress display, ignoring
 * both the dialog and the button.
 */
package com.milerix;

import android.content.DialogInterface;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final gxSelectUFOActivity activity;
    
    ConfirmClickListener(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        activity.showFormatProgress();
    }
}
