/*
 * Gives a view a pressed background on touch-down and removes it on release. Returning false
 * leaves the event to the view's own click handling. A cancelled touch is not handled, so it keeps
 * the pressed background.
 */
package com.milerix;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.guanxu.technology.ls_drone.R;

class PressBackgroundTouchListener implements View.OnTouchListener {

  final gxSelectUFOActivity activity;

    PressBackgroundTouchListener(gxSelectUFOActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("NewApi") @Override public boolean onTouch(View v, MotionEvent me) {
       switch( me.getAction() ) {
       case MotionEvent.ACTION_DOWN:
          v.setBackgroundResource(R.drawable.button_pressing_background);
          break;
       case MotionEvent.ACTION_UP:
          v.setBackground(null);
          break;
       }
       return false;
   }
}
