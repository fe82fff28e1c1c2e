/*
 * Tapping a row stores values.get(position) as selectedValue, passes it to setSelectedValue and
 * redraws the list so the radio marks follow.
 */
package com.util.media;

import android.view.View;

/**
 * Chooses the value at position as the adapter's selected value.
 */
class SecondsItemClickListener implements View.OnClickListener {

    final SecondsSettingAdapter adapter;
    private final int position;

    SecondsItemClickListener(final SecondsSettingAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // position is fixed at construction and must still index values, or get throws.
        adapter.selectedValue = adapter.values.get(position);
        adapter.setSelectedValue(adapter.selectedValue);
        adapter.notifyDataSetChanged();
    }
}
