/*
 * Runnable that stops the loading animation if it is running, starts it again, and marks it as
 * repeating instead of one-shot.
 */
package com.milerix;

class ResumeAnimationTask implements Runnable {
	// Restarts the animation and lets it loop

	final HomeUpdateThread owner;

	ResumeAnimationTask(HomeUpdateThread owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.activity.loadingAnim.isRunning())
			owner.activity.loadingAnim.stop();
		owner.activity.loadingAnim.start();
		owner.activity.loadingAnim.setOneShot(false);
	}
}
