package edu.cmu.pocketsphinx.demo;

class RecognizerJoinThread extends Thread {
	final RecognitionToggleListener toggleListener;

	RecognizerJoinThread(RecognitionToggleListener toggleListener) {
		super();
		this.toggleListener = toggleListener;
	}

	@Override
	public void run() {
		/*
		 * Wait for the recognition thread to end, then reset the state of the
		 * demo.
		 */
		try {
			// The demo fields are reset only after the thread has ended. On interrupt they are
			// left unchanged and running stays true.
			toggleListener.demo.recognizerThread.join();
			/*
			 * The task is dead, so allow launching of a new one by setting the
			 * recognition thread and task to null and clearing the flag.
			 */
			synchronized (toggleListener) {
				toggleListener.demo.recognizerTask = null;
				toggleListener.demo.recognizerThread = null;
				toggleListener.demo.running = false;
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
