/*
 * Sleeps one second, then calls signalStop on the task. An interrupt during the sleep prints the
 * trace and skips the stop.
 */
package edu.cmu.pocketsphinx.demo;

/**
 * Started on the first non-empty hypothesis of a listening round: after a short pause it stops the
 * round, so the task delivers the result and starts the next round.
 */
class ResultThread extends Thread {
	final RecognizerTask task;

	ResultThread(RecognizerTask task) {
		super();
		this.task = task;
	}

	@Override
	public void run() {
		try {
			Thread.sleep(1000);
			task.signalStop();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
