package com.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import com.telnotra.DeviceModelConfig;
import com.milerix.gxSelectUFOActivity;
import com.czy.clientW90;

import java.io.File;

/**
 * Drives a clientW90 device for connection, photos and recording, and the shared serial link in
 * gxSelectUFOActivity for control data and preview.
 */
public class PhotoHandler extends BaseWifiHandler {
    private clientW90 device;
    protected boolean shotPending = false;
    Context context;

    public PhotoHandler(Context context, int devType) {
        super(devType);
        device = new clientW90(context);
        this.context = context;
    }

    @Override
	public boolean isReady() {
		return device.isReady();
	}

	@Override
    public void release() {
        device.release();
    }

    @Override
    public boolean connectDevice(Object uartOutputStream) {
           
        return device.connect();
    }

    @Override
    public void disconnect(Object uartOutputStream) {
        device.disconnect();
    }

    @Override
    public void startStream(Object uartOutputStream) {
        // Open the serial link; tell the user when another client already holds it
        if (gxSelectUFOActivity.configSerial(gxSelectUFOActivity.userID)) {
            // configSerial must succeed before startSerial is tried. On a failed start the toast
            // is posted to mainHandler, so context must be a gxSelectUFOActivity.
            if (gxSelectUFOActivity.startSerial(gxSelectUFOActivity.userID, true, DeviceModelConfig.serialSetting.getValue()) == false) {
                ((gxSelectUFOActivity) context).mainHandler.post(new BusyToastTask(this));
            }
        }
    }

    @Override
    public void sendData(byte[] data) {
        gxSelectUFOActivity.sendSerial(data, data.length);
    }

    @Override
    public boolean takePhotoOn(Object uartOutputStream, String devPath) {
        // A shot taken by takeDevicePhoto is consumed here once, reporting success without asking
        // the device for another photo.
        if (shotPending) {
            shotPending = false;
            return true;
        }
        return device.takePhoto();
    }

    @Override
    public void startVideoRecording(Object uartOutputStream) {
        device.startRecord();
    }

    @Override
    public void stopVideoRecording(Object uartOutputStream) {
        device.stopRecord();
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
        return device.getDeviceType();
    }

    @Override
    public boolean takeDevicePhoto() {
        String path = createPhotoPath();
        boolean res = gxSelectUFOActivity.devShot(gxSelectUFOActivity.userID, true, path);
        // Set only when the shot succeeded, so the next takePhotoOn then returns true once
        // without calling device.takePhoto.
        this.shotPending = res;
        // Hands the new file to the media scanner so gallery apps can list it.
        MediaScannerConnection.scanFile(gxSelectUFOActivity.context, new String[] { path }, null, null);
        return res;
    }

    /**
	 * 创建统一的图片路径，如果没有路径时进行新建
	 */
	public String createPhotoPath() {
		String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		String photoPath = rootPath + "/WiFiUFO/UFO_Photo/";
		File file = new File(photoPath);
		if (!file.exists()) {
			file.mkdirs();
		}
		
		// Picks the first unused number, e.g. with IMG_1.jpg and IMG_2.jpg present the result is
		// IMG_3.jpg. The file itself is not created here.
		int index = 1;
		String photoKey = "IMG_";
		String photoSuffix = ".jpg";
		while (true) {
			file = new File(rootPath + "/WiFiUFO/UFO_Photo/", photoKey + index + photoSuffix);
			if (!file.exists()) {
				break;
			}
			index++;
		}
		
		return photoPath + photoKey + index + photoSuffix;
	}

	@Override
	public boolean isConnected() {
		return false;
	}
}
