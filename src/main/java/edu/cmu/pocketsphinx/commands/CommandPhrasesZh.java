/*
 * Holds the Chinese phrases that CommandParser looks for in recognizer output; all eight texts are
 * distinct, so each keeps its own command.
 */
package edu.cmu.pocketsphinx.commands;

public class CommandPhrasesZh {

	public static final String startCommandZh = "起飞";
	public static final String stopCommandZh = "降落";
	public static final String riseCommandZh = "上升";
	public static final String fallCommandZh = "下降";
	public static final String leftsideCommandZh = "左飞";
	public static final String rightsideCommandZh = "右飞";
	public static final String forwardCommandZh = "向前进";
	public static final String backupCommandZh = "向后退";
}
