/*
 * Runnable that schedules StartActivity's handler message, which StartHandler turns into the move
 * to HomeActivity.
 */
package com.milerix;

class DelayedStartRunnable implements Runnable {
	// Posted at once from onCreate; it holds the splash for the fade (500 ms offset + 800 ms)
	// before the handler opens HomeActivity

	static final long SPLASH_DELAY_MS = 1300;

	final StartActivity activity;

	DelayedStartRunnable(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// What 0 carries no meaning; StartHandler acts on any message.
		activity.handler.sendEmptyMessageDelayed(0, SPLASH_DELAY_MS);
	}
}
