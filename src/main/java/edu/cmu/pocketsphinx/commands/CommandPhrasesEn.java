/*
 * Holds the English phrases that CommandParser looks for; matching is case-sensitive, so these
 * uppercase forms match only uppercase text.
 */
package edu.cmu.pocketsphinx.commands;

public class CommandPhrasesEn {

	public static final String takeOffCommand = "TAKE OFF";
	public static final String landCommand = "LAND";
	/**
	 * Both aliases have the same text, so they fall into a single parser table entry.
	 */
	public static final String riseAlias = "NO USE";
	public static final String fallAlias = "NO USE";
	public static final String leftsideCommand = "LEFTSIDE";
	public static final String rightsideCommand = "RIGHTSIDE";
	public static final String forwardCommand = "FORWARD";
	public static final String backwardCommand = "BACKWARD";
}
