/*
 * Sets showFlag on the activity. Nothing here clears it, so repeated clicks change nothing.
 */
package com.milerix;

import android.view.View;

class ShowFlagClickListener implements View.OnClickListener {

  final gxSelectUFOActivity activity;

    ShowFlagClickListener(gxSelectUFOActivity activity) {
      this.activity = activity;
    }
   @Override public void onClick(View v) {
      activity.showFlag = true;
  }
}
