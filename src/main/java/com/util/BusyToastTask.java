/*
 * Shows a long toast through the owner's context saying another user already holds control of the
 * link.
 */
package com.util;

import android.widget.Toast;

class BusyToastTask implements Runnable {
	final PhotoHandler owner;

	BusyToastTask( PhotoHandler owner )
	{
		super();
		this.owner = owner;
	}
	@Override
	public void run() {
        Toast.makeText(owner.context, "Some one is controlling, you can't control!", Toast.LENGTH_LONG).show();
	}     

}
