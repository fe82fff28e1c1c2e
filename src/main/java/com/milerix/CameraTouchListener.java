package com.milerix;

import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

import com.guanxu.technology.ls_drone.R;
import com.telrero.media.Media;

class CameraTouchListener implements View.OnTouchListener {

  final gxSelectUFOActivity activity;

    CameraTouchListener(gxSelectUFOActivity activity) {
        this.activity = activity;
    }
    
   private Media media = null;
   @Override
   public boolean onTouch(View v, MotionEvent me) {
      
       // The click sound is created on first touch and reused afterward.
       if(media == null) {
           media = new Media(gxSelectUFOActivity.context, R.drawable.anjian2);
       }

       // Only down, up and cancel are handled; a cancelled press ends like a release. Any other
       // action leaves the pressed flag and icon as they are.
       switch( me.getAction() ) {
       case MotionEvent.ACTION_DOWN:
          media.play();
          
          if(v == activity.camUpButton) {
            activity.camUpButton.setImageResource(R.drawable.cam_upen);
            activity.camUpPressed = true;
          }else if(v == activity.camDownButton) {
            activity.camDownButton.setImageResource(R.drawable.cam_downen);
            activity.camDownPressed = true;
          }
          // While held, CameraRepeatHandler steps the camera value for this button.
          activity.repeating = true;
          Message m = Message.obtain();
          m.obj = v;
          activity.repeatHandler.sendMessage(m);
          break;
       case MotionEvent.ACTION_UP:
       case MotionEvent.ACTION_CANCEL:
          activity.repeating = false;
          if(v == activity.camUpButton) {
            activity.camUpButton.setImageResource(R.drawable.cam_up);
            activity.camUpPressed = false;
          }else if(v == activity.camDownButton) {
            activity.camDownButton.setImageResource(R.drawable.cam_down);
            activity.camDownPressed = false;
          }
          break;
       }
       
       // Returning true consumes the event, so the view's own click and long-click handling do not
       // run.
       return true;
   }
}
