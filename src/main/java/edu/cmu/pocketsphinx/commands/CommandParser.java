/*
 * Maps recognized text to a command by substring search over a fixed table of Chinese and English
 * phrases. The constructor fills the table and keeps its key set, which parseCommand scans on each
 * call; no other state is kept between calls.
 */
package edu.cmu.pocketsphinx.commands;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public class CommandParser {

	/**
	 * Keys are phrase texts, so phrases with equal text share one entry and the later put decides
	 * its command.
	 */
	private HashMap<String, ASRCommands> commandMap;
	private LinkedHashMap<String, ASRCommands> orderedCommandMap;
	private Set<String> phrases;

	public CommandParser() {
		initCommandMap();
		phrases = commandMap.keySet();
	}

	private void initCommandMap() {
		commandMap = new HashMap<>();
		// 添加中文指令
		commandMap.put(CommandPhrasesZh.startCommandZh, ASRCommands.A_KEY_TO_START);
		commandMap.put(CommandPhrasesZh.stopCommandZh, ASRCommands.A_KEY_TO_STOP);
		commandMap.put(CommandPhrasesZh.riseCommandZh, ASRCommands.RISE);
		commandMap.put(CommandPhrasesZh.fallCommandZh, ASRCommands.FALL);
		commandMap.put(CommandPhrasesZh.forwardCommandZh, ASRCommands.FORWARD);
		commandMap.put(CommandPhrasesZh.backupCommandZh, ASRCommands.BACKUP);
		commandMap.put(CommandPhrasesZh.leftsideCommandZh, ASRCommands.LEFTSIDE);
		commandMap.put(CommandPhrasesZh.rightsideCommandZh, ASRCommands.RIGHTSIDE);
		// 添加英文指令
		commandMap.put(CommandPhrasesEn.takeOffCommand, ASRCommands.A_KEY_TO_START);
		commandMap.put(CommandPhrasesEn.landCommand, ASRCommands.A_KEY_TO_STOP);
		commandMap.put(CommandPhrasesEn.riseAlias, ASRCommands.RISE);
		commandMap.put(CommandPhrasesEn.fallAlias, ASRCommands.FALL);
		commandMap.put(CommandPhrasesEn.forwardCommand, ASRCommands.FORWARD);
		commandMap.put(CommandPhrasesEn.backwardCommand, ASRCommands.BACKUP);
		commandMap.put(CommandPhrasesEn.leftsideCommand, ASRCommands.LEFTSIDE);
		commandMap.put(CommandPhrasesEn.rightsideCommand, ASRCommands.RIGHTSIDE);

	}

	/**
	 * Returns a command only when exactly one phrase occurs in partialResult. Keys are distinct,
	 * so a second match always differs from the first and clears the choice. Example: "起飞" gives
	 * A_KEY_TO_START, while "起飞 降落" holds two phrases and gives null, as does text with no phrase.
	 * A null argument throws NullPointerException at contains.
	 */
	public ASRCommands parseCommand(String partialResult) {
		String[] returnStrings = new String[phrases.size()];
		int counter = 0;
		for (String key : phrases) {
			if (partialResult.contains(key)) {
				returnStrings[counter] = key;
				counter++;
			}
		}
		String phraseStr;
		if (counter > 0) {
			phraseStr = returnStrings[0];
			for (String s : returnStrings) {
				if (s == null) {
					break;
				}
				if (!s.equals(phraseStr)) {
					phraseStr = null;
					break;
				}
			}
		} else {
			phraseStr = null;
		}
		// No null key is stored, so a cleared choice makes this return null.
		return commandMap.get(phraseStr);
	}

}
