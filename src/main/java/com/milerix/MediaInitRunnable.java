/*
 * Creates the activity's media object with the application context only if none exists, so running
 * the task again keeps the first instance.
 */
package com.milerix;

import com.telrero.media.Media;

class MediaInitRunnable implements Runnable {
    final gxSelectUFOActivity activity;
    
    MediaInitRunnable(final gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void run() {
        if (null == activity.mediaPlayer) {
            activity.mediaPlayer = new Media(activity.getApplicationContext());
        }
    }
}
