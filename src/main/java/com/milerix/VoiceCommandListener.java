package com.milerix;

import android.os.Bundle;
import android.util.Log;

import edu.cmu.pocketsphinx.commands.ASRCommands;

class VoiceCommandListener implements edu.cmu.pocketsphinx.demo.g {

	final gxSelectUFOActivity activity;

	private edu.cmu.pocketsphinx.commands.c recognizer ;

	VoiceCommandListener(final gxSelectUFOActivity activity) {
		this.activity = activity;
		recognizer = null;
	}

	@Override
	public void a(Bundle results) {
		// The recognizer is created on the first result and reused for every later result.
		if (recognizer == null) {
			recognizer = new edu.cmu.pocketsphinx.commands.c();
		}
		
        // valid results
        String hyp = results.getString("hyp");
        // If no command comes back, nothing below runs and the result is only logged.
        ASRCommands asrCommand = recognizer.a(hyp);
		Log.e("", "onResults " + hyp);

		if (asrCommand != null ) {
			Log.e("", "  " + asrCommand.a());
			switch (asrCommand) {
				case A_KEY_TO_START: {
					// Voice start and stop reuse the on-screen take-off and landing listeners with
					// a null view, so those listeners must not use their view argument.
					activity.takeOffListener.onClick(null);
				} break;

				case A_KEY_TO_STOP: {
					activity.landingListener.onClick(null);
				} break;

				case RISE: {
					activity.rudder.rise();
				} break;
				
				case FALL: {
					activity.rudder.fall();
				} break;
				
				case LEFTSIDE: {
					activity.rudder.leftSide();
				} break;
				
				case RIGHTSIDE: {
					activity.rudder.rightSide();
				} break;
				
				case FORWARD: {
					activity.rudder.forward();
				} break;
				
				case BACKUP: {
					activity.rudder.backup();
				} break;
				// Recognized commands without a case here are ignored.
				default:
					// ignore command
			}
		}
    }

	@Override
	public void b(Bundle results) {
		String hyp = results.getString("hyp");
		Log.e("", "onPartialResults" + hyp);
	}

	@Override
	public void a(int errorCode) {
		Log.e("", "asr error");
	}
}
