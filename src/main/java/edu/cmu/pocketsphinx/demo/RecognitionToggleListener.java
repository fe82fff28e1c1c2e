/*
 * Toggles recognition on each click. While running, it asks the task to shut down and hands the
 * reset of the demo's fields to a RecognizerJoinThread, which locks this same listener. Otherwise
 * it builds a Chinese-language task, starts its thread and sends START.
 */
package edu.cmu.pocketsphinx.demo;

import android.view.View;

class RecognitionToggleListener implements android.view.View.OnClickListener {
	final PocketSphinxDemo demo;

	RecognitionToggleListener(PocketSphinxDemo parent) {
		demo = parent;
	}

	@Override
	public synchronized void onClick(View v) {
		if (demo.running) {
			// Shut the running task down and reset once its thread has ended.
			demo.recognizerTask.signalShutdown();
			RecognizerJoinThread joiner = new RecognizerJoinThread(this);
			joiner.start();
		} else {
			demo.recognizerTask = new RecognizerTask(RecognizerTask.Language.CHINESE);
			demo.recognizerTask.setListener(demo.recognizerListener);
			demo.recognizerThread = new Thread(demo.recognizerTask);
			demo.recognizerThread.start();
			demo.running = true;
			// Sending START after the thread starts is fine, because run reads the pending event
			// before it waits, so the signal is not lost.
			demo.recognizerTask.signalStart();
		}
	}
}
