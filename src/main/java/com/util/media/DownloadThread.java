/*
 * Runs one download off the UI thread and reports the result. For one device type it calls a
 * static download straight into the given local path. Otherwise it looks up the file's index in
 * the adapter's fileList and downloads into a .h264 file inside a separate SD-record folder,
 * keeping every derived path inside that folder. On success the result file goes to the media
 * scanner; in every case a text message goes to the hosting activity's handler and the progress
 * dialog is dismissed.
 */
package com.util.media;

import android.app.AlertDialog;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Message;

import com.telnotra.DeviceTypeConstants;
import com.telnotra.WiFiDeviceRecognition;
import com.milerix.RemoteVideoListActivity;
import com.milerix.gxSelectUFOActivity;

import java.io.File;
import java.io.IOException;

class DownloadThread extends Thread {

  final DownloadClickListener listener;

  private final String remotePath;

  private final String localPath;

  private final AlertDialog dialog;

  DownloadThread(final DownloadClickListener listener,
      final String remotePath, final String localPath, final AlertDialog dialog) {
    super();
    this.listener = listener;
    this.remotePath = remotePath;
    this.localPath = localPath;
    this.dialog = dialog;
  }

  @Override
  public void run() {
    boolean isSuccess = false;
    String avi = null;
    final String mFilePath =
        Environment.getExternalStorageDirectory() + "/WiFiUFO/UFO_Video_SD/";
    final File mFile = new File(mFilePath);
    if (!mFile.exists()) {
      // The folder is created even on the device branch that does not use it.
      mFile.mkdirs();
    }
    if (WiFiDeviceRecognition.getCurrentDevType() == DeviceTypeConstants.DEV_TYPE_ANYKA) {
      isSuccess = gxSelectUFOActivity.downloadRecordANYKA(remotePath, localPath);
      avi = localPath;
    } else {
      // The download is addressed by the file's position in the adapter's list, not by its name;
      // indexOf gives -1 if the path is absent.
      int fileIndex = listener.adapter.fileList.indexOf(remotePath);
      String sdPath = mFile + "/" + remotePath;
      File aviFile = new File(sdPath);
      File myh264File = new File(sdPath + ".h264");
      File mp4File = new File(sdPath + ".mp4");
      // Canonical checks reject names, for example ones containing "..", that resolve outside the
      // folder; then nothing is downloaded and isSuccess stays false.
      if (isInsideDir(mFile, aviFile) && isInsideDir(mFile, myh264File)
          && isInsideDir(mFile, mp4File)) {
        if (!aviFile.exists()) {
          try {
            aviFile.createNewFile();
          } catch (final IOException e) {
            e.printStackTrace();
          }
        }
        String h264File = sdPath + ".h264";
        avi = h264File;
        if (!myh264File.exists()) {
          try {
            myh264File.createNewFile();
          } catch (final IOException e) {
            e.printStackTrace();
          }
        }
        isSuccess =
            gxSelectUFOActivity.downloadSdRecord(gxSelectUFOActivity.userID, fileIndex,
                h264File);

        // Only the .h264 file is kept; the empty placeholder named after the remote path is
        // removed.
        if (aviFile.exists()) {
          aviFile.delete();
        }
      }
    }
    Message message = Message.obtain();
    if (isSuccess) {
      message.obj = "Download completed！";
      MediaScannerConnection.scanFile(listener.adapter.context,
          new String[] {avi}, null, null);
    } else {
      message.obj = "Download cancel！";
    }
    ((RemoteVideoListActivity) listener.adapter.context).handler
        .sendMessage(message);
    dialog.dismiss();
  }

  private static boolean isInsideDir(final File dir, final File file) {
    try {
      String base = dir.getCanonicalPath();
      String target = file.getCanonicalPath();
      // Appending the separator makes the folder itself and sibling names fail: with base /x/d,
      // /x/d/a passes but /x/dd/a does not.
      return target.startsWith(base + File.separator);
    } catch (final IOException e) {
      return false;
    }
  }
}
