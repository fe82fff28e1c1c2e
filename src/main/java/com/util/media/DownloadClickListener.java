/*
 * Starts the download of one remote recording when its row's download button is clicked. It makes
 * sure an empty destination file exists in a fixed folder under external storage. It then shows a
 * non-cancelable dialog holding a progress bar and runs a DownloadThread with the remote path, the
 * destination path and that dialog, so the thread can close the dialog when it ends.
 */
package com.util.media;

import android.app.AlertDialog;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;

import com.guanxu.technology.ls_drone.R;
import com.util.language.StringsFollowLanguage;

import java.io.File;
import java.io.IOException;

class DownloadClickListener implements View.OnClickListener {

	final RemoteVideoAdapter	adapter;
	private final String	fileName;
	private final String	remotePath;

	 DownloadClickListener(final RemoteVideoAdapter adapter,
			final String fileName, final String remotePath) {
		super();
		this.adapter = adapter;
		this.fileName = fileName;
		this.remotePath = remotePath;
	}

	@Override
	public void onClick(final View v) {
		File destFile = new File(Environment.getExternalStorageDirectory()
		        + "/WiFiUFO/UFO_Video/" + fileName);
		// A failed create is only logged, and the download still goes ahead.
		if(!destFile.exists()){
			try {
				destFile.createNewFile();
			} catch (final IOException e) {
				e.printStackTrace();
			}
		}
		String destPath = Environment.getExternalStorageDirectory()
				+ "/WiFiUFO/UFO_Video/"+fileName;
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
		AlertDialog dlg = builder
		.setCancelable(false)
		.setTitle("Downloading")
		.setView(new ProgressBar(adapter.context))
		.setIcon(android.R.drawable.ic_dialog_info)
		.setNegativeButton(StringsFollowLanguage
				.getString(R.string.cancel_string),
				new DownloadCancelListener(this)).create();
		dlg.show();
		// Started after show() so that the dialog the thread dismisses is already on screen.
		new DownloadThread(this, remotePath, destPath, dlg).start();
	}

}
