/*
 * Listener that, on each animation frame, reads the point and tangent of the rudder's track path
 * at the current phase and passes the tangent to applyGravityTilt.
 */
package com.util;

import android.animation.ValueAnimator;

final class RudderAnimListener implements ValueAnimator.AnimatorUpdateListener {
    final gx_Rudder rudder;

    RudderAnimListener( gx_Rudder rudder )
    {
        this.rudder = rudder;
    }

    public void onAnimationUpdate(ValueAnimator animation) {
        float[] pos = new float[2];
        float[] tan = new float[2];
        // Point at phase times pathlength, e.g. phase 0.5 gives the midpoint.
        rudder.trackMeasure.getPosTan(rudder.pathlength * rudder.phase, pos, tan);

        // Phases up to 0.01 apply nothing, and from 0.95 on a zero tangent is passed.
        if (rudder.phase > 0.01F) {
            if (rudder.phase >= 0.95F) {
                tan[0] = 0.0F;
                tan[1] = 0.0F;
            }
            rudder.applyGravityTilt(tan);
        }
    }
}
