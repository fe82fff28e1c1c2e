/*
 * Leaves instruction mode: detaches the rudder touch listener, turns two-screen playback off,
 * hides instructionsPanel and shows the button rows again, undoing what
 * ShowInstructionsClickListener set.
 */
package com.milerix;

import android.view.View;
import android.view.ViewGroup;

import com.guanxu.technology.ls_drone.R;

class HideInstructionsClickListener implements View.OnClickListener {
    final gxSelectUFOActivity activity;

    HideInstructionsClickListener(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }
    @Override
    public void onClick(View v) {
        activity.rudder.setOnTouchListener(null);
        activity.twoScreenMode = false;
        gxSelectUFOActivity.setTwoScreenPlay(activity.twoScreenMode);
        activity.instructionsPanel.setVisibility(View.GONE);
        // ShowInstructionsClickListener sets powerPending when it toggled power, so toggling here
        // restores the earlier power state; clearing the flag first stops a second tap from
        // toggling again.
        if (activity.powerPending) {
            activity.powerPending = false;
            activity.togglePower();
        }
        final ViewGroup bi = (ViewGroup) activity.findViewById(R.id.buttons_instructions);
        if (bi != null) {
            bi.setVisibility(View.VISIBLE);
        }
        activity.bottomBar.setVisibility(View.VISIBLE);
        // If either view is showing, the background shows and the overlay hides to match
        // twoScreenMode now false; if both are hidden they stay hidden.
        if (gxSelectUFOActivity.backgroundImage.getVisibility() == View.VISIBLE || activity.overlayLayout.getVisibility() == View.VISIBLE) {
            gxSelectUFOActivity.backgroundImage.setVisibility(View.VISIBLE);
            activity.overlayLayout.setVisibility(View.INVISIBLE);
        }
    }
}
