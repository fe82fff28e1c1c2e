/*
 * Lowers cameraValue by 5 per click, with a floor of 1 rather than 0: 4 becomes 1. It pairs with
 * IncreaseStepClickListener.
 */
package com.milerix;

import android.view.View;

class DecreaseStepClickListener implements View.OnClickListener{
    @Override public void onClick(View v) {
       activity.cameraValue -= 5;
       if(activity.cameraValue<1) activity.cameraValue=1;
   }

    final gxSelectUFOActivity activity;

	DecreaseStepClickListener(gxSelectUFOActivity activity) {
        this.activity = activity;
    }
}
