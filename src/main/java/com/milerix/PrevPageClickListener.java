/*
 * Moves the instruction view flow back one page and clamps at the first page; for example, index 0
 * becomes -1, then 0 again.
 */
package com.milerix;

import android.view.View;

class PrevPageClickListener implements View.OnClickListener {
    final InstructionActivity activity;
    
    PrevPageClickListener(final InstructionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View v) {
        int index = activity.viewFlow.getSelectedItemPosition();
        index -= 1;
        if (index < 0) {
            index = 0;
        }
        activity.viewFlow.setSelection(index);
    }
}
