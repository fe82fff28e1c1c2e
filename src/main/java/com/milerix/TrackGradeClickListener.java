/*
 * Each tap advances the rudder's track control grade one step, 1 to 2 to 3 to 4 to 5 and back to
 * 1. The grade is read from the rudder on every tap, so a grade set elsewhere is continued from.
 */
package com.milerix;

import android.view.View;

import com.guanxu.technology.ls_drone.R;
import com.util.gx_Rudder;

class TrackGradeClickListener implements View.OnClickListener {
    final gxSelectUFOActivity activity;
    /**
     * Holds the grade read on the most recent tap; only onClick writes it.
     */
    gx_Rudder.TrackControlGrade currentGrade;

    TrackGradeClickListener(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }
    @Override
    public void onClick(View v) {
        currentGrade = activity.rudder.getTrackControlGrade();

        // Cycles to the next grade, wrapping from grade 5 back to grade 1.
        switch (currentGrade) {
            case CONTROL_RANGE_GRADE1:
                // Each case shows the image for the grade being set, keeping trackGradeButton in step
                // with the rudder.
                activity.trackGradeButton.setImageResource(R.drawable.trace_grade2);
                activity.rudder.setTrackControlGrade(gx_Rudder.TrackControlGrade.CONTROL_RANGE_GRADE2);
                break;
            case CONTROL_RANGE_GRADE2:
                activity.trackGradeButton.setImageResource(R.drawable.trace_grade3);
                activity.rudder.setTrackControlGrade(gx_Rudder.TrackControlGrade.CONTROL_RANGE_GRADE3);
                break;
            case CONTROL_RANGE_GRADE3:
                activity.trackGradeButton.setImageResource(R.drawable.trace_grade4);
                activity.rudder.setTrackControlGrade(gx_Rudder.TrackControlGrade.CONTROL_RANGE_GRADE4);
                break;
            case CONTROL_RANGE_GRADE4:
                activity.trackGradeButton.setImageResource(R.drawable.trace_grade5);
                activity.rudder.setTrackControlGrade(gx_Rudder.TrackControlGrade.CONTROL_RANGE_GRADE5);
                break;
            case CONTROL_RANGE_GRADE5:
                activity.trackGradeButton.setImageResource(R.drawable.trace_grade1);
                activity.rudder.setTrackControlGrade(gx_Rudder.TrackControlGrade.CONTROL_RANGE_GRADE1);
                break;
            // Any other grade leaves both the rudder and the image unchanged; a null grade makes
            // the switch throw NullPointerException.
            default:
                break;
        }
    }
}
