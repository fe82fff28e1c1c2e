/*
 * Plays an RTSP video stream through native decoding libraries and saves photos and recordings to
 * external storage. connectDevice opens the stream with initDecode, starts a PlaybackThread that
 * repeatedly decodes into previewBitmap while decoding is true, and tells the activity to show
 * video and hide the background. disconnect clears that flag and closes the session. Commands go
 * out through sendRtcp, a photo is the current previewBitmap written as JPEG, and jniMessage
 * forwards that bitmap to the activity's bitmapHandler. The context must be a gxSelectUFOActivity,
 * since several methods cast it.
 */
package com.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.os.Message;
import android.util.Log;

import com.milerix.gxSelectUFOActivity;
import com.czy.clientBW;

import java.io.File;
import java.io.FileOutputStream;

public class WiFiHandlerBWDev extends WiFiHandler {
	private clientBW client;
	public final int frameRate = 50;
	public final int bufferCount = 8;
	public final int timeoutMs = 1000;
	public final String greeting = "helloworld";
	public final String streamUrl = "rtsp://192.168.1.1:7070/webcam";

	private String recordPath = null;
	private Context context;
	
	public WiFiHandlerBWDev(Context context, int devType) {
		super(devType);
		client = new clientBW(context);
		this.context = context;
	}

	@Override
	public boolean connectDevice(Object socket) {
		boolean success = false;
		// initDecode returns -1 on failure; in that case no thread starts, no messages are sent
		// and false is returned.
		if (initDecode(streamUrl) != -1) {
			Log.e("", "after initDecode()");
			decoding = true;
			new PlaybackThread().start();
			// Two separate Message objects are needed because a Message can be queued only once;
			// videoVisibilityHandler gets true and backgroundVisibilityHandler gets false.
			Message videoMsg = Message.obtain();
			videoMsg.obj = new Boolean(true);
			Message backgroundMsg = Message.obtain();
			backgroundMsg.obj = new Boolean(false);
			((gxSelectUFOActivity) context).videoVisibilityHandler.sendMessage(videoMsg);
			((gxSelectUFOActivity) context).backgroundVisibilityHandler.sendMessageDelayed(backgroundMsg, 0);
			success = true;
		}
		return success;
	}

	@Override
	public void disconnect(Object socket) {
		// Ends the playback thread's loop that connectDevice started.
		decoding = false;
		closeSession();
	}

	@Override
	public void startStream(Object o) {
	}

	@Override
	public void sendData(byte[] cmd) {
		// Bytes are widened with sign extension, so 0xFF arrives as -1 rather than 255.
		int[] tmp = new int[cmd.length];
		for (int i = 0; i < tmp.length; i ++) {
			tmp[i] = cmd[i];
		}
		sendRtcp(tmp, tmp.length);
	}

	public String newPhotoFileName(String sdcardPath) {
		long id = 1;
		
		String filepath = sdcardPath + "/" + "WiFiUFO/UFO_Photo/";
		File dir = new File(filepath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// Returns only the lowest unused name, such as IMG_3.jpg when IMG_1 and IMG_2 exist, after
		// creating the folder if needed.
		while (new File(sdcardPath + "/" + "WiFiUFO/UFO_Photo/",
				"IMG_" + id + ".jpg").exists()) {
			id++;
		}
		return "IMG_" + id + ".jpg";
	}

	private Bitmap previewBitmap;
	
	/**
	 * The saved image is the latest decoded frame, written at JPEG quality 100 into the next free
	 * IMG_n.jpg under UFO_Photo.
	 */
	@Override
	public boolean takePhotoOn(Object socket, String devPath) {
		boolean bool = false;
		try {
			File sdCardPath = Environment.getExternalStorageDirectory();
			String filename = newPhotoFileName(sdCardPath.getAbsolutePath());
			String path = new File("" + sdCardPath + "/WiFiUFO/" + "UFO_Photo/",
				filename).getAbsolutePath();
			File f = new File(path);
			f.createNewFile();
			FileOutputStream fileOutputStream = new FileOutputStream(f);
			// previewBitmap is null until setBitmapSize runs; the resulting exception is caught
			// below and reported as false, after the stream is closed.
			try {
				previewBitmap.compress((Bitmap.CompressFormat.JPEG), 100, fileOutputStream);
				fileOutputStream.flush();
			} finally {
				fileOutputStream.close();
			}
			bool = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bool;
	}

	public String newVideoFileName(String sdcardPath) {
		long id = 1;
		String filepath = sdcardPath + "/WiFiUFO/UFO_Video/";
		File dir = new File(filepath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// Uses the same lowest-free-index rule as photos, producing Media_n.mp4 under UFO_Video.
		while (new File(sdcardPath + "/" + "WiFiUFO/UFO_Video/",
				"Media_" + id + ".mp4").exists()) {
			id++;
		}
		return "Media_" + id + ".mp4";
	}

	@Override
	public void startVideoRecording(Object socket) {
		try {
			File sdCardPath = Environment.getExternalStorageDirectory();
			String filename = newVideoFileName(sdCardPath.getAbsolutePath());
			recordPath = new File("" + sdCardPath + "/WiFiUFO/UFO_Video/", filename).getAbsolutePath();
			// recordPath is kept so stopVideoRecording hands the same file to the media scanner.
			startRecord(recordPath);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void stopVideoRecording(Object socket) {
		stopRecord();
		MediaScannerConnection.scanFile(context, new String[] {recordPath}, null, null);
	}

	@Override
	public void startPreviewStream() {
	}

	@Override
	public void stopPreviewStream() {
	}

	@Override
	public boolean isConnected() {
		return false;
	}

	/**
	 * The flag is volatile so the playback thread sees the change made by disconnect without
	 * further synchronisation.
	 */
	private volatile boolean decoding = false;
	private class PlaybackThread extends Thread {

		@Override
		public void run() {
			// The flag is read only between passes, so disconnect takes effect once the current
			// decode call returns.
			while (decoding) {
				decode(previewBitmap);
				closeSession();
				Log.e("", "after closeSession()");
			}
		}
		
	}
	/**
	 * Allocates the frame bitmap that decode() fills.
	 */
	private void setBitmapSize(int width, int height) {
		previewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
	}
	
	public void jniMessage() {
		// Does nothing when the activity has no bitmapHandler. Otherwise it sends message 1
		// carrying the same bitmap object that decode() is passed, not a copy.
		if (((gxSelectUFOActivity) context).bitmapHandler != null) {
			Message message = new Message();   
            message.what = 1;   
            message.obj = previewBitmap;
            ((gxSelectUFOActivity) context).bitmapHandler.sendMessage(message);
		}
	}
	
	public native void decode(Bitmap bitmap);
	public native int initDecode(String deviceUrl);
	public native void closeSession();
    public native void sendRtcp(int[] rtcp, int len);
    public native void startRecord(String filename);
    public native void stopRecord();
    
   static{
	   // The libraries load once when the class initializes, with AirToPlay last, so the native
	   // methods are bound before any instance runs.
	   System.loadLibrary("avutil-54");
       System.loadLibrary("swresample-1");
       System.loadLibrary("avcodec-56");
       System.loadLibrary("swscale-3");
       System.loadLibrary("avformat-56");
       System.loadLibrary("avfilter-5");
       System.loadLibrary("avdevice-56");
       
       System.loadLibrary("AirToPlay");
   }
}
