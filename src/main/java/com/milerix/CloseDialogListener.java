/*
 * Dialog button handler that only dismisses the dialog, whichever button was pressed. The held
 * activity is not used.
 */
package com.milerix;

import android.content.DialogInterface;

class CloseDialogListener implements DialogInterface.OnClickListener {
    final gxSelectUFOActivity activity;
    
    CloseDialogListener(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
