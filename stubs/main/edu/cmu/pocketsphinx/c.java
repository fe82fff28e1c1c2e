// Stands in for the pocketsphinx engine's hypothesis (Hypothesis of the native library
// libpocketsphinx_jni, which no registry serves): the recognised text.
package edu.cmu.pocketsphinx;

public class c {

	private final String text;

	c(String text) {
		this.text = text;
	}

	public String b() {
		return text;
	}
}
