/*
 * Runs off the UI thread only to post ResumeAnimationTask onto HomeActivity's handler.
 */
package com.milerix;

class HomeUpdateThread extends Thread {

  final HomeActivity activity;

  HomeUpdateThread(HomeActivity activity) {
    this.activity = activity;
  }

  public void run() {
    super.run();
	activity.handler.post(new ResumeAnimationTask(this));
  }
}
