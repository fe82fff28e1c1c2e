package com.util;

/**
 * Base class for device-specific handlers. Optional capabilities default to yes: ready, video
 * supported, SD present, LEVEL_HIGH quality; device photos and SD formatting default to no.
 */
public abstract class WiFiHandler 
{
	public static final int TYPE_NONE = 0;
	public static final int TYPE_VIDEO = 1;
	public static final int TYPE_PHOTO = 2;
	public static final int TYPE_BURST = 3;
	public static final int TYPE_TIMELAPSE = 4;

	public static final int LEVEL_LOW = 1;
	public static final int LEVEL_MID = 2;
	public static final int LEVEL_HIGH = 3;

	public static final String VIDEO_DIR_PATH = "/WiFiUFO/UFO_Video/";
	public static final String PHOTO_DIR_PATH = "/WiFiUFO/UFO_Photo/";	
	
	/**
	 * Set once by the constructor from the subclass's argument.
	 */
	public int handlerType = 0;

	/**
	 * Shared by all handlers. WifiConnectThread overwrites it with the connected handler's
	 * getDeviceType after a successful connect.
	 */
	public static int initSdStatus = 4;
	
	public enum SDState
	{
		SD_READY,
		SD_FORMATTING,
		SD_NO_READY
	}
	
	public WiFiHandler(int handlerType)
	{
		this.handlerType = handlerType;
	}
	
	/**
	 * 是否已准备好
	 * @return true,准备好了;false,尚未准备好
	 */
	public boolean isReady()
	{
		return true;
	}
	
	/**
	 * 发送数据包
	 **/
	public abstract void sendData(byte[] data);
	
	/**
	 * 尝试连接到设备
	 */
	public abstract boolean connectDevice(Object obj);

	/**
	 * 拍照
	 */
	public abstract boolean takePhotoOn(Object obj, String path);
	
	public void release()
	{
	}
	
	public abstract void disconnect(Object obj);
	
	public abstract void startPreviewStream();
	public abstract void stopPreviewStream();

	public abstract void startStream(Object obj);

	public abstract boolean isConnected();

	public abstract void startVideoRecording(Object obj);
	public abstract void stopVideoRecording(Object obj);

	public boolean isVideoSupported()
	{
		return true;
	}
	
	public static void setInitSDStatus(int dev){
		initSdStatus = dev;
	}
	
	public static int getInitSDStatus(){
		return initSdStatus;
	}
	
	public int getDeviceType()
	{
		// Handlers that do not override this report 4, the same as initSdStatus's starting value.
		return 4;
	}
	
	public boolean hasSdCard()
	{
		return true;
	}
	
	/**
	 * Takes a photo on the device; the next takePhotoOn then reports it. Without a device camera
	 * nothing is taken.
	 */
	public boolean takeDevicePhoto()
	{
		return false;
	}
	
	public boolean stopSdFormat()
	{
		return false;
	}
	
	/**
	 * 1 = formatted, 2 = formatting, any other value = failed (no SD card to format).
	 */
	public int getSdFormatState()
	{
		return 0;
	}
	
	public int getVideoQuality()
	{
		return LEVEL_HIGH;
	}
	
	public boolean isValidName(String name)
	{
		return true;
	}
	
	public boolean prepareFile(String name, int sizeMB, String path)
	{
		// The default ignores its arguments and reports success.
		return true;
	}
	
	/**
	 * 设置视频质量
	 */
	public boolean setVideoQuality(int level)
	{
		return true;
	}

}
