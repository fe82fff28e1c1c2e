/*
 * onCreate wires the screen: it keeps the text field for display, registers the activity itself as
 * recognizerListener, and gives Button01 a RecognitionToggleListener built around this activity.
 * Partial and final hypotheses both become the field's whole text.
 */
package edu.cmu.pocketsphinx.demo;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

/**
 * The recogniser's demo screen: its button starts and stops listening, and each hypothesis is shown
 * in the text field.
 */
public class PocketSphinxDemo extends Activity implements RecognizerListener {
	boolean running;
	RecognizerTask recognizerTask;
	Thread recognizerThread;
	RecognizerListener recognizerListener;
	EditText editText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R2.layout.main);
		editText = (EditText) findViewById(R2.id.EditText01);
		recognizerListener = this;
		findViewById(R2.id.Button01).setOnClickListener(new RecognitionToggleListener(this));
	}

	// The task calls back on its own thread, so the text is set on the UI thread.
	@Override
	public void onPartialResult(Bundle b) {
		// The string is read from the bundle now and carried by the runnable, so the bundle is not
		// read later on the UI thread.
		runOnUiThread(new ShowHypothesisRunnable(this, b.getString("hyp")));
	}

	@Override
	public void onResult(Bundle b) {
		runOnUiThread(new ShowHypothesisRunnable(this, b.getString("hyp")));
	}

	@Override
	public void onError(int error) {
	}
}
