/*
 * Clears Glide's disk cache for the album activity. Glide requires this call on a background
 * thread, not the main thread.
 */
package com.milerix;

import com.bumptech.glide.Glide;

class ClearGlideCacheRunnable implements Runnable {
    final MediaAlbumGridViewActivity activity;
    
    ClearGlideCacheRunnable(final MediaAlbumGridViewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        Glide.get(activity).clearDiskCache();
    }
}
