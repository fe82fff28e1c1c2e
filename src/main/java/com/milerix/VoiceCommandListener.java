/*
 * Speech recognizer listener that turns each final result's hyp string into an ASRCommands value
 * and acts on it on the UI thread. The start and stop commands call the activity's take-off and
 * landing click listeners, and six motion commands each call one rudder method. Partial results
 * and errors are only logged.
 */
package com.milerix;

import android.os.Bundle;
import android.util.Log;

import edu.cmu.pocketsphinx.commands.ASRCommands;

class VoiceCommandListener implements edu.cmu.pocketsphinx.demo.RecognizerListener {

	final gxSelectUFOActivity activity;

	private edu.cmu.pocketsphinx.commands.CommandParser commandParser ;

	VoiceCommandListener(final gxSelectUFOActivity activity) {
		this.activity = activity;
		commandParser = null;
	}

	// The task calls back on its own thread, and the commands touch views and create Handlers, so
	// they run on the UI thread.
	@Override
	public void onResult(Bundle results) {
		activity.runOnUiThread(new CommandRunnable(this, results));
	}

	void runCommand(Bundle results) {
		// The parser is created on the first result and reused for every later result.
		if (commandParser == null) {
			commandParser = new edu.cmu.pocketsphinx.commands.CommandParser();
		}
		
        // valid results
        String hyp = results.getString("hyp");
        // A null command from the parser is skipped below, so unmatched phrases do nothing beyond
        // the log line.
        ASRCommands asrCommand = commandParser.parseCommand(hyp);
		Log.e("", "onResults " + hyp);

		if (asrCommand != null ) {
			Log.e("", "  " + asrCommand.getValue());
			switch (asrCommand) {
				case A_KEY_TO_START: {
					// These listeners receive null as the view, so they must not use their view
					// argument.
					activity.takeOffListener.onClick(null);
				} break;

				case A_KEY_TO_STOP: {
					activity.landingListener.onClick(null);
				} break;

				// Each motion case calls exactly one rudder method; changing a command's action
				// means editing only its case.
				case RISE: {
					activity.rudder.TiltLeft();
				} break;
				
				case FALL: {
					activity.rudder.TiltRight();
				} break;
				
				case LEFTSIDE: {
					activity.rudder.elevatorUp();
				} break;
				
				case RIGHTSIDE: {
					activity.rudder.elevatorDown();
				} break;
				
				case FORWARD: {
					activity.rudder.elevatorForward();
				} break;
				
				case BACKUP: {
					activity.rudder.elevatorBack();
				} break;
				default:
					// ignore command
			}
		}
    }

	@Override
	public void onPartialResult(Bundle results) {
		String hyp = results.getString("hyp");
		Log.e("", "onPartialResults" + hyp);
	}

	@Override
	public void onError(int errorCode) {
		Log.e("", "asr error");
	}

	/**
	 * Holds one result bundle so onResult can hand runCommand to runOnUiThread as a Runnable.
	 */
	static class CommandRunnable implements Runnable {
		final VoiceCommandListener listener;
		final Bundle results;

		CommandRunnable(VoiceCommandListener listener, Bundle results) {
			this.listener = listener;
			this.results = results;
		}

		@Override
		public void run() {
			listener.runCommand(results);
		}
	}
}
