/*
 * Loads the rudder's step and centre trim sounds as Media objects built from the stored context
 * and a resource id.
 */
package com.util;

import android.content.Context;

import com.guanxu.technology.ls_drone.R;
import com.telrero.media.Media;

class MediaLoadTask implements Runnable {
    private final Context context;
    final gx_Rudder rudder;

    MediaLoadTask(gx_Rudder rudder, Context context)
    {
        super();
        this.rudder = rudder;
        this.context = context;
    }

    public void run() {
        // A sound field that is already set is kept, so running the task again creates nothing
        // new.
        if (rudder.trimStepSound == null) {
            rudder.trimStepSound = new Media(context, R.drawable.anjian2);
        }
        if (rudder.trimCenterSound == null) {
            rudder.trimCenterSound = new Media(context, R.drawable.anjian4);
        }
    }
}
