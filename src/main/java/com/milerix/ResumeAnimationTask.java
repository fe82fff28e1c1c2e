package com.milerix;

class ResumeAnimationTask implements Runnable {
	// Restarts the animation and lets it loop

	final HomeUpdateThread owner;

	ResumeAnimationTask(HomeUpdateThread owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Stop a running animation first so start begins it again, then let it loop.
		if (owner.activity.xOffset.isRunning())
			owner.activity.xOffset.stop();
		owner.activity.xOffset.start();
		owner.activity.xOffset.setOneShot(false);
	}
}
