/*
 * Adapts the WiFiHandler operations to one device family. Video start and stop, photos and
 * recording go through a clientAnyka instance, while serial setup, command sending, preview and
 * state queries go through static gxSelectUFOActivity methods. None of the methods reads the
 * socket or path arguments.
 */
package com.util;

import android.content.Context;
import android.util.Log;

import com.milerix.gxSelectUFOActivity;
import com.czy.clientAnyka;

public class AnykaHandler extends WiFiHandler{
	private clientAnyka client = null;
	
	public AnykaHandler(Context context, int devType) {
		super(devType);
		client = new clientAnyka(context);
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
		// Only logs the outcome; a failed serial init does not block later sendData calls.
		if (gxSelectUFOActivity.initSerialANYKA()) {
			Log.e("gxSelectUFOActivity", "Initialize serial successfully!");
		} else {
			Log.e("gxSelectUFOActivity", "Initialize serial failed!");
		}
	}

	@Override
	public void sendData(byte[] cmd) {
		gxSelectUFOActivity.sendDataANYKA(cmd, cmd.length);
	}

	@Override
	public boolean takePhotoOn(Object socket, String path) {
		return client.takePhoto();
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
		gxSelectUFOActivity.startRecordANYKA();
	}

	@Override
	public void stopPreviewStream() {
		gxSelectUFOActivity.stopRecordANYKA();
	}

	@Override
	public int getDeviceType() {
		// An SD card state of true maps to device type 2, anything else to 4.
		return gxSelectUFOActivity.getSdCardStateANYKA() ? 2 : 4;
	}

	@Override
	public boolean isConnected() {
		return gxSelectUFOActivity.getRecordStateANYKA();
	}

}
