/*
 * Enters instruction mode: hides the button rows, shows instructionsPanel, turns two-screen
 * playback on and routes rudder touches to instructionTouchListener; HideInstructionsClickListener
 * reverses these steps.
 */
package com.milerix;

import android.view.View;
import android.view.ViewGroup;

import com.guanxu.technology.ls_drone.R;

class ShowInstructionsClickListener implements View.OnClickListener {
    final gxSelectUFOActivity activity;

    ShowInstructionsClickListener(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }
    @Override
    public void onClick(View v) {
        activity.bottomBar.setVisibility(View.GONE);
        final ViewGroup bi = (ViewGroup) activity.findViewById(R.id.buttons_instructions);
        if (bi != null) {
            bi.setVisibility(View.GONE);
        }
        // Power toggles only when powerCount % 2 is not 1, e.g. 0 or 2 toggles, 1 does not;
        // powerPending records a toggle so hiding can undo it.
        if (activity.powerCount % 2 != 1) {
            activity.togglePower();
            activity.powerPending = true;
        } else {
            activity.powerPending = false;
        }
        activity.instructionsPanel.setVisibility(View.VISIBLE);
        activity.twoScreenMode = true;
        gxSelectUFOActivity.setTwoScreenPlay(activity.twoScreenMode);
        // Stays in place until HideInstructionsClickListener sets the rudder's touch listener to
        // null.
        activity.rudder.setOnTouchListener(activity.instructionTouchListener);
        // Forces the overlay visible to match twoScreenMode set above.
        if (gxSelectUFOActivity.backgroundImage.getVisibility() == View.VISIBLE || activity.overlayLayout.getVisibility() == View.VISIBLE) {
            gxSelectUFOActivity.backgroundImage.setVisibility(View.INVISIBLE);
            activity.overlayLayout.setVisibility(View.VISIBLE);
        }
    }
}
