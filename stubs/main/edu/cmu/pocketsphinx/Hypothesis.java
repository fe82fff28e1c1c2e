// Stands in for the pocketsphinx engine's hypothesis (Hypothesis of the native library
// libpocketsphinx_jni, which no registry serves): the recognised text.
package edu.cmu.pocketsphinx;

public class Hypothesis {

	private final String text;

	Hypothesis(String text) {
		this.text = text;
	}

	public String getHypstr() {
		return text;
	}
}
