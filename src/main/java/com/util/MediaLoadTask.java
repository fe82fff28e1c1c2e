package com.util;

import android.content.Context;

import com.guanxu.technology.ls_drone.R;
import com.telrero.media.Media;

class MediaLoadTask implements Runnable {
    private final Context context;
    final gx_Rudder rudder;

    MediaLoadTask(gx_Rudder rudder1, Context context1)
    {
        super();
        this.rudder = rudder1;
        this.context = context1;
    }

    /**
     * Only sounds still null are created, so repeated runs keep the first Media objects.
     */
    public void run() {
        if (rudder.trimStepSound == null) {
            rudder.trimStepSound = new Media(context, R.drawable.anjian2);
        }
        if (rudder.trimCenterSound == null) {
            rudder.trimCenterSound = new Media(context, R.drawable.anjian4);
        }
    }
}
