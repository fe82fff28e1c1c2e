package com.milerix;

import android.view.View;

/**
 * Forwards clicks to the activity's startVideoCapture.
 */
class StartVideoCaptureClickListener implements View.OnClickListener {
    final gxSelectUFOActivity activity;

    StartVideoCaptureClickListener(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }
    @Override
    public void onClick(View view) {
        activity.startVideoCapture();
    }
}
