/*
 * When wifi is connected, tapping either VR record button toggles recording: on start the tapped
 * icon turns active and timeText moves beneath it, on stop both icons reset. With no connection
 * the tap does nothing.
 */
package com.milerix;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.guanxu.technology.ls_drone.R;

class PositionMarkerClickListener implements View.OnClickListener {
    final gxSelectUFOActivity activity;

    PositionMarkerClickListener(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }
    @Override
    public void onClick(View v) {
        if (activity.wifiManager.wifiConnected) {
            if (!activity.timerRunning) {
                // Places timeText under the tapped icon. With displayWidth 1700, leftVrRecordButton
                // gives 200, rightVrRecordButton gives 1100, and any other view gives 0.
                int marginLeft = 0;
                if(v == activity.leftVrRecordButton){
                    marginLeft = activity.displayWidth * 2 / 17;
                }else if(v == activity.rightVrRecordButton){
                    marginLeft = activity.displayWidth * 11 / 17;
                }
                ((ImageView) v).setImageResource(R.drawable.videoen);
                // The cast needs timeText to sit in a RelativeLayout; the activity's shared
                // layoutParams field is overwritten with it and reapplied.
                activity.layoutParams = (RelativeLayout.LayoutParams) activity.timeText
                        .getLayoutParams();
                activity.layoutParams.leftMargin = marginLeft;
                activity.timeText.setLayoutParams(activity.layoutParams);
            }else{
                // Stopping resets both VR record icons, whichever one was tapped.
                activity.leftVrRecordButton.setImageResource(R.drawable.video_selector);
                activity.rightVrRecordButton.setImageResource(R.drawable.video_selector);
            }
            // Called after the icons change, so they reflect the new state before recording
            // toggles.
            activity.toggleRecording();
        }
    }
}
