/*
 * Drives one WiFi device family. Video start and stop, photos, recording and SD state go through a
 * clientW60 instance, while serial control, preview, SD formatting and on-device shots use static
 * gxSelectUFOActivity calls keyed by userID. isReady connects the client and release disconnects
 * it. A successful takeDevicePhoto saves under the next free IMG_n.jpg and arms shotPending for
 * takePhotoOn.
 */
package com.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.telnotra.DeviceModelConfig;
import com.milerix.gxSelectUFOActivity;
import com.czy.clientW60;

import java.io.File;

public class W60Handler extends BaseWifiHandler {
	private clientW60 client = null;
	// Set after a device shot so that the next photo request reports success once
	protected boolean shotPending = false;
	Context context;
	
	/**
	 * The context is kept because startStream casts it to gxSelectUFOActivity to post on its
	 * mainHandler, so it must be that activity.
	 */
	public W60Handler(Context context, int devType) {
		super(devType);
		client = new clientW60(context);
		this.context = context;
	}

	@Override
	public boolean isReady() {
		return client.connect();
	}

	@Override
	public void release() {
		client.disconnect();
	}

	@Override
	public boolean connectDevice(Object socket) {
		return client.startVideo();
	}

	@Override
	public void disconnect(Object socket) {
		client.stopVideo();
	}

	@Override
	public void startStream(Object o) {
		// Initialize serial
		boolean beInited = gxSelectUFOActivity.configSerial(gxSelectUFOActivity.userID);
		if (beInited) {
			// Serial starts only after configSerial succeeds; a failed start shows a toast on
			// mainHandler, while a failed config is silent.
			boolean beStarted = gxSelectUFOActivity.startSerial(gxSelectUFOActivity.userID, true, handlerType);
			if (!beStarted) {
				((gxSelectUFOActivity) context).mainHandler.post(new SomeoneControllingToastTask(this));
			}
		}
	}

	@Override
	public void sendData(byte[] cmd) {
		gxSelectUFOActivity.sendSerial(cmd, cmd.length);
	}

	@Override
	public boolean takePhotoOn(Object socket, String path) {
		// When a device shot is pending, the assignment clears the flag and the negation returns
		// true; otherwise the client takes the photo.
		return shotPending ? (!(shotPending = false)) : client.takePhoto();
	}

	@Override
	public void startVideoRecording(Object socket) {
		client.startRecord();
	}

	@Override
	public void stopVideoRecording(Object socket) {
		client.stopRecord();
	}

	@Override
	public void startPreviewStream() {
		gxSelectUFOActivity.startDevRecord(gxSelectUFOActivity.userID);
	}

	@Override
	public void stopPreviewStream() {
		gxSelectUFOActivity.stopDevRecord(gxSelectUFOActivity.userID);
	}

	@Override
	public int getDeviceType() {
		return client.getSdCardState();
	}

	@Override
	public boolean isConnected() {
		return false;
	}

	public boolean startSdFormat() {
		return gxSelectUFOActivity.startSdFormat(gxSelectUFOActivity.userID);
	}

	@Override
	public boolean stopSdFormat() {
		return gxSelectUFOActivity.stopSdFormat(gxSelectUFOActivity.userID);
	}

	@Override
	public int getSdFormatState() {
		return gxSelectUFOActivity.getSdFormatState(gxSelectUFOActivity.userID);
	}

	@Override
	public boolean takeDevicePhoto() {
		String path = newPhotoPath();	
		// The media scan below runs for this path whether or not devShot succeeded.
		boolean beShotted = gxSelectUFOActivity.devShot(gxSelectUFOActivity.userID, true, path);
		// The flag is set only when devShot took the photo.
		shotPending = beShotted;
        // 通知系统更新多媒体库
        MediaScannerConnection.scanFile(gxSelectUFOActivity.context,
                new String[] { path }, null, null);
		return beShotted;
	}
	
    public String newPhotoPath() {
        File sdcard = Environment.getExternalStorageDirectory();
        String filepath = sdcard.getAbsolutePath() + "/WiFiUFO/UFO_Photo/";

        File dir = new File(filepath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Picks the lowest unused index: with IMG_1.jpg and IMG_2.jpg present, the result is
        // IMG_3.jpg, even if higher numbers exist.
        int id = 1;
        while (new File(sdcard.getAbsolutePath() + "/" + "WiFiUFO/UFO_Photo/",
        		"IMG_" + id + ".jpg").exists()) {
            id++;
        }
        return filepath + "IMG_" + id + ".jpg";
    }
}
