/*
 * Lists the eight movement commands that CommandParser can return, each tied to a fixed integer
 * from 1 to 8.
 */
package edu.cmu.pocketsphinx.commands;

public enum ASRCommands {
	A_KEY_TO_START(1), A_KEY_TO_STOP(2), RISE(3), FALL(4), LEFTSIDE(5), RIGHTSIDE(
			6), FORWARD(7), BACKUP(8);

	private int value;

	private ASRCommands(int i) {
		this.value = i;
	}

	public int getValue() {
		return value;
	}

}
