// Stands in for the pocketsphinx engine's decoder (Decoder of the native library libpocketsphinx_jni,
// which no registry serves). It takes the samples it is given; once an utterance has samples, its
// hypothesis is the phrase its caller set with setHypothesis, and the empty text while none is set.
package edu.cmu.pocketsphinx;

public class Decoder {

	private static volatile String phrase;

	private int samples;

	public Decoder(Config config) {
	}

	/** Sets the phrase the stand-in hears; null for none. */
	public static void setHypothesis(String text) {
		phrase = text;
	}

	/** Starts an utterance. */
	public void startUtt() {
		samples = 0;
	}

	/** Takes count samples of the utterance. */
	public void processRaw(short[] data, int count, boolean noSearch, boolean fullUtterance) {
		samples += count;
	}

	/** Ends the utterance. */
	public void endUtt() {
	}

	/** Returns the hypothesis of the utterance. */
	public Hypothesis getHyp() {
		// The text is the setHypothesis phrase, not recognised from the samples as the real
		// decoder does.
		String text = phrase;
		return new Hypothesis(samples > 0 && text != null ? text : "");
	}
}
