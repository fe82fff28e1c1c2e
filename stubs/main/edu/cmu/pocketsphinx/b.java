// Stands in for the pocketsphinx engine's decoder (Decoder of the native library libpocketsphinx_jni,
// which no registry serves). It takes the samples it is given; once an utterance has samples, its
// hypothesis is the phrase its caller set with setHypothesis, and the empty text while none is set.
package edu.cmu.pocketsphinx;

public class b {

	private static volatile String phrase;

	private int samples;

	public b(a_2 config) {
	}

	/** Sets the phrase the stand-in hears; null for none. */
	public static void setHypothesis(String text) {
		phrase = text;
	}

	/** Starts an utterance. */
	public void c() {
		samples = 0;
	}

	/** Takes count samples of the utterance. */
	public void a(short[] data, int count, boolean noSearch, boolean fullUtterance) {
		samples += count;
	}

	/** Ends the utterance. */
	public void e() {
	}

	/** Returns the hypothesis of the utterance. */
	public c f() {
		String text = phrase;
		return new c(samples > 0 && text != null ? text : "");
	}
}
