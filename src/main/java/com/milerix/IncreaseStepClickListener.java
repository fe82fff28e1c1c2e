/*
 * Raises cameraValue by 5 per click, capped at 255: 253 becomes 255. It pairs with
 * DecreaseStepClickListener.
 */
package com.milerix;

import android.view.View;

class IncreaseStepClickListener implements View.OnClickListener{

  final gxSelectUFOActivity activity;

	IncreaseStepClickListener(gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    @Override public void onClick(View v) {
       activity.cameraValue += 5;
       if(activity.cameraValue>255) activity.cameraValue=255;
   }
}
