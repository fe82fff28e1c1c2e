package com.util;

import android.widget.Toast;

/**
 * Posted by PhotoHandler.startStream when startSerial fails; shows the busy toast.
 */
class BusyToastTask implements Runnable {
	final PhotoHandler rudder;

	BusyToastTask( PhotoHandler rudder1 )
	{
		super();
		this.rudder = rudder1;
	}
	@Override
	public void run() {
        Toast.makeText(rudder.context, "Some one is controlling, you can't control!", Toast.LENGTH_LONG).show();
	}     

}
