/*
 * Clears the timer flag, releases the Wi-Fi link, and opens the instruction screen tagged as
 * coming from the UFO screen. It then finishes this activity and kills the process.
 */
package com.milerix;

import android.content.Intent;
import android.view.View;

class RestartAppClickListener implements View.OnClickListener {
    final gxSelectUFOActivity activity;
    
    RestartAppClickListener(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View v) {
        if (activity.timerRunning) {
            activity.timerRunning = false;
        }
        
        activity.wifiManager.release();
        
        final Intent intent = new Intent(activity.getApplicationContext(), InstructionActivity.class);
        intent.putExtra(InstructionActivity.INSTRUCTION_ACTIVITY_EXTRA, "GXSELECTUFOACTIVITY_ACTIVITY_FLAG");
        activity.startActivity(intent);
        activity.finish();
        
        // Runs after startActivity and finish, so the process ends with the instruction screen
        // already requested.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
