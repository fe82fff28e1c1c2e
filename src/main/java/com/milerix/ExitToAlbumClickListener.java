/*
 * Forwards any click to activity.exitToAlbum(); the clicked view is not read.
 */
package com.milerix;

import android.view.View;

class ExitToAlbumClickListener implements View.OnClickListener {
    final gxSelectUFOActivity activity;

    ExitToAlbumClickListener(gxSelectUFOActivity outerRef) {
        activity = outerRef;
    }
    @Override
    public void onClick(View view) {
        activity.exitToAlbum();
    }
}
