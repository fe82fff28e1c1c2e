/*
 * Base ControlData formatter whose dataFormat returns null for any input, so callers send nothing.
 */
package com.util.serial;

public class SerialOutputDataProtocolUtil {
	
	public static byte[] dataFormat(ControlData controlData){
		return null;
	}

}
