/*
 * Replaces the demo's whole text with the hypothesis, so it must run on the UI thread.
 */
package edu.cmu.pocketsphinx.demo;

class ShowHypothesisRunnable implements Runnable {
	final PocketSphinxDemo demo;
	final String hypothesis;

	ShowHypothesisRunnable(PocketSphinxDemo demo, String hypothesis) {
		this.demo = demo;
		this.hypothesis = hypothesis;
	}

	@Override
	public void run() {
		demo.editText.setText(hypothesis);
	}
}
