package com.milerix;

import android.view.View;

class TwoScreenToggleClickListener implements View.OnClickListener {
    final gxSelectUFOActivity activity;

    TwoScreenToggleClickListener(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }

    @Override
    public void onClick(View v) {
        // twoScreenMode flips before setTwoScreenPlay, so the call receives the new value.
        activity.twoScreenMode = !activity.twoScreenMode;
        gxSelectUFOActivity.setTwoScreenPlay(activity.twoScreenMode);
        if (activity.overlayLayout != null) {
            // If either view is showing, the overlay shows in two-screen mode and the background
            // otherwise; when both are hidden, nothing changes.
            if (gxSelectUFOActivity.backgroundImage.getVisibility() == View.VISIBLE || activity.overlayLayout.getVisibility() == View.VISIBLE) {
                gxSelectUFOActivity.backgroundImage.setVisibility(activity.twoScreenMode ? View.INVISIBLE : View.VISIBLE);
                activity.overlayLayout.setVisibility(activity.twoScreenMode ? View.VISIBLE : View.INVISIBLE);
            }
        }
        // The popup is dismissed even when overlayLayout is null.
        activity.expandPopup.dismiss();
    }
}
