/*
 * Moves the instruction view flow one page forward and stays put on the last page; for example,
 * with 5 pages, index 4 stays 4.
 */
package com.milerix;

import android.view.View;

class NextPageClickListener implements View.OnClickListener {
    final InstructionActivity activity;
    
    NextPageClickListener(final InstructionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View v) {
        final int count = activity.viewFlow.getAdapter().getCount();
        int index = activity.viewFlow.getSelectedItemPosition();
        if (index + 1 < count) {
            index += 1;
        }
        activity.viewFlow.setSelection(index);
    }
}
