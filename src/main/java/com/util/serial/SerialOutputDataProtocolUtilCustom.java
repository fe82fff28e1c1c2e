/*
 * This static dataFormat hides the base method and simply delegates to it, returning whatever the
 * base produces.
 */
package com.util.serial;

public class SerialOutputDataProtocolUtilCustom extends SerialOutputDataProtocolUtil{

	public static byte[] dataFormat(ControlData controlData){
		return SerialOutputDataProtocolUtil.dataFormat(controlData);
	}
	
}
