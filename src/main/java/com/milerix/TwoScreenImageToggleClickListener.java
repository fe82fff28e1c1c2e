package com.milerix;

import android.view.View;

import com.guanxu.technology.ls_drone.R;

class TwoScreenImageToggleClickListener implements View.OnClickListener {
    final gxSelectUFOActivity activity;

    TwoScreenImageToggleClickListener(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }

    @Override
    public void onClick(View v) {
        // The images follow the new twoScreenMode value: two-screen images when on, plain ones when
        // off. vrModeButton must be present.
        activity.twoScreenMode = !activity.twoScreenMode;
        gxSelectUFOActivity.setTwoScreenPlay(activity.twoScreenMode);
        if (activity.twoScreenMode) {
            activity.vrModeButton.setImageResource(R.drawable.two_screenen);
            gxSelectUFOActivity.backgroundImage.setImageResource(R.drawable.background_two_screen);
        } else {
            activity.vrModeButton.setImageResource(R.drawable.two_screen);
            gxSelectUFOActivity.backgroundImage.setImageResource(R.drawable.background);
        }
    }
}
