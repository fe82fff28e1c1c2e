/*
 * On click, asks for confirmation in an alert dialog built on the adapter's context. The neutral
 * button hands the remote file path to a confirm listener and the negative button goes to a cancel
 * listener; both listeners receive this listener.
 */
package com.util.media;

import android.app.AlertDialog;
import android.view.View;

import com.guanxu.technology.ls_drone.R;
import com.util.language.StringsFollowLanguage;

class DeleteClickListener implements View.OnClickListener {

	final RemoteVideoAdapter 	adapter;
	private final String		filePath;

	 DeleteClickListener(final RemoteVideoAdapter adapter,
			final String filePath) {
		super();
		this.adapter = adapter;
		this.filePath = filePath;
	}

	@Override
	public void onClick(final View v) {
		// Nothing is deleted here; the dialog only routes the user's choice to those listeners.
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
        builder.setTitle("Prompt")
                .setMessage(StringsFollowLanguage
                        .getString(R.string.delete_file))
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setNeutralButton("OK", new DeleteConfirmListener(this,filePath))
                .setNegativeButton(StringsFollowLanguage
                        .getString(R.string.cancel_string),
                        new DeleteCancelListener(this));
		AlertDialog dlg = builder.create();
		dlg.show();

	}

}
