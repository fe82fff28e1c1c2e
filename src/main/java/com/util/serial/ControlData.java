/*
 * Mutable holder for one snapshot of control input: seven integer channels, eight boolean flags
 * and a switch array, each with a plain getter and setter. ControlSendThread fills it from the
 * activity and passes it to the serial formatter. Only flag7 and flag8 have synchronized
 * accessors; the other fields are read and written without locking. Channels start at 0 and flags
 * at false until set.
 */
package com.util.serial;

public class ControlData {
	private int channel1;
	private int channel2;
	private int channel3;
	private int channel4;
	private int channel5;
	private int channel6;
	private int channel7;
	private boolean flag1;
	private boolean flag2;
	private boolean flag3;
	private boolean flag4;
	private boolean flag5;
	private boolean flag6;
	
	/**
	 * setSwitches stores the caller's array reference and getSwitches returns that same array, so
	 * later changes to it show through here; it stays null until setSwitches is called.
	 */
	private boolean[] switches;
	
	private boolean flag7;
	private boolean flag8;
	
	public int getChannel1() {
		return channel1;
	}
	public void setChannel1(int channel1) {
		this.channel1 = channel1;
	}
	public int getChannel2() {
		return channel2;
	}
	public void setChannel2(int channel2) {
		this.channel2 = channel2;
	}
	public int getChannel3() {
		return channel3;
	}
	public void setChannel3(int channel3) {
		this.channel3 = channel3;
	}
	public int getChannel4() {
		return channel4;
	}
	public void setChannel4(int channel4) {
		this.channel4 = channel4;
	}
	public int getChannel5() {
		return channel5;
	}
	public void setChannel5(int channel5) {
		this.channel5 = channel5;
	}
	public int getChannel6() {
		return channel6;
	}
	public void setChannel6(int channel6) {
		this.channel6 = channel6;
	}
	public int getChannel7() {
		return channel7;
	}
	public void setChannel7(int channel7) {
		this.channel7 = channel7;
	}
	public boolean isFlag1() {
		return flag1;
	}
	public void setFlag1(boolean flag1) {
		this.flag1 = flag1;
	}
	public boolean isFlag2() {
		return flag2;
	}
	public void setFlag2(boolean flag2) {
		this.flag2 = flag2;
	}
	public boolean isFlag3() {
		return flag3;
	}
	public void setFlag3(boolean flag3) {
		this.flag3 = flag3;
	}
	public boolean isFlag4() {
		return flag4;
	}
	public void setFlag4(boolean flag4) {
		this.flag4 = flag4;
	}
	public boolean isFlag5() {
		return flag5;
	}
	public void setFlag5(boolean flag5) {
		this.flag5 = flag5;
	}
	public boolean isFlag6() {
		return flag6;
	}
	public void setFlag6(boolean flag6) {
		this.flag6 = flag6;
	}
	public boolean [] getSwitches() {
		return switches;
	}
	public void setSwitches(boolean[] switches) {
		this.switches = switches;
	}

	/**
	 * Synchronized on this object, so a flag7 write on one thread is visible to a later
	 * synchronized read on another; flag8 follows the same pattern.
	 */
	public synchronized boolean isFlag7() {
		return flag7;
	}

	public synchronized void setFlag7(boolean flag7) {
		this.flag7 = flag7;
	}

	public synchronized boolean isFlag8() {
		return flag8;
	}

	public synchronized void setFlag8(boolean flag8) {
		this.flag8 = flag8;
	}

}
