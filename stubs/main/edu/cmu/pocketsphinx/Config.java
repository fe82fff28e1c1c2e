// Stands in for the pocketsphinx engine's decoder configuration (Config of the native library
// libpocketsphinx_jni, which no registry serves). It keeps each option under its name.
package edu.cmu.pocketsphinx;

import java.util.HashMap;

public class Config {

	final HashMap<String, Object> options = new HashMap<>();

	public void setString(String name, String value) {
		// Options are only stored here; the real Config passes each one to the native library.
		options.put(name, value);
	}

	public void setFloat(String name, double value) {
		options.put(name, value);
	}

	public void setInt(String name, int value) {
		options.put(name, value);
	}

	public void setBoolean(String name, boolean value) {
		options.put(name, value);
	}
}
