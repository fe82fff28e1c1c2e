package edu.cmu.pocketsphinx.demo;

import android.os.Bundle;

/**
 * Callback interface for speech recognition results.
 */
public interface RecognizerListener {
	/**
	 * Called with recognition partial results.
	 * 
	 * @param b
	 *            recognition result.
	 */
	public void onPartialResult(Bundle b);

	/**
	 * Called with recognition final results.
	 * 
	 * @param b
	 *            recognition result
	 */
	public void onResult(Bundle b);

	/**
	 * Called when an error arises attempting a recognition.
	 * 
	 * @param error
	 *            error code
	 */
	public void onError(int error);
}
