/*
 * Format entry of the flight screen's expand popup: the popup is dismissed first, and the
 * confirmation dialog appears only if checkSdCard accepts the connection.
 */
package com.milerix;

import android.view.View;

/**
 * Asks before formatting the drone's SD card.
 */
class FormatSdClickListener implements View.OnClickListener {
    final gxSelectUFOActivity activity;

    FormatSdClickListener(gxSelectUFOActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.expandPopup.dismiss();
        if (activity.checkSdCard()) {
            activity.showFormatDialog();
        }
    }
}
