package com.util;

import android.widget.Toast;

class SomeoneControllingToastTask implements Runnable {
	final W60Handler owner;
	
	SomeoneControllingToastTask(W60Handler owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		// Runs through mainHandler, so the Toast is shown from that handler's thread.
		Toast.makeText(owner.context, "Some one is controlling, you can't control!", 
				Toast.LENGTH_LONG).show();
	}

}
