package com.milerix;

class ResetFlagTask implements Runnable {
	// Turns flip mode off again

	final DebounceClickListener owner;

	ResetFlagTask(DebounceClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// Clears flipMode even if another listener turned it on in the meantime.
		owner.activity.flipMode = false;
	}
}
