/*
 * Hands the grid screen's back arrow to MediaAlbumGridViewActivity.returnToAlbumSelect, which
 * holds all of the navigation logic.
 */
package com.milerix;

import android.view.View;

/**
 * The grid's back arrow: returns to the album choice.
 */
class BackForwardClickListener implements View.OnClickListener {
    final MediaAlbumGridViewActivity activity;

    BackForwardClickListener(final MediaAlbumGridViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        activity.returnToAlbumSelect();
    }
}
