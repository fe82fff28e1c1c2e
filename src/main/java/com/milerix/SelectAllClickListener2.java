/*
 * Toggles selection mode on the select button and clears every item's selection, both on entering
 * and on leaving the mode. It then refreshes the grid so the check marks disappear.
 */
package com.milerix;

import android.view.View;

class SelectAllClickListener2 implements View.OnClickListener {
    final MediaAlbumGridViewActivity activity;
    
    SelectAllClickListener2(final MediaAlbumGridViewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View v) {
        final boolean selected = activity.selectButton.isSelected();
        for (final MediaAlbumGridViewActivity.MediaItem i : activity.mediaItems) {
            i.setSelected(false);
        }
        activity.selectButton.setSelected(!selected);
        activity.adapter.notifyDataSetChanged();
    }
}
