/*
 * Shows or hides the previous and next buttons as instruction pages switch. Previous hides on the
 * first page and shows on the second; next shows on the second-to-last page and hides on the last.
 */
package com.milerix;

import android.view.View;

import org.taptwo.android.widget.ViewFlow;

class PageChangeListener implements ViewFlow.ViewSwitchListener {
    final InstructionActivity activity;
    
    PageChangeListener(final InstructionActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSwitched(final View view, final int position) {
        final int count = activity.viewFlow.getAdapter().getCount();
        if (position == 0) {
            activity.previousProduceButton.setVisibility(View.GONE);
        }
        // With 5 pages, position 3 shows next and 4 hides it. With 2 pages, position 0 hides
        // previous and shows next.
        if (position == (count - 2)) {
            activity.nextProduceButton.setVisibility(View.VISIBLE);
        }
        if (position == (count - 1)) {
            activity.nextProduceButton.setVisibility(View.GONE);
        }
        if (position == 1) {
            activity.previousProduceButton.setVisibility(View.VISIBLE);
        }
    }
}
