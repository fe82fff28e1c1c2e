/*
 * Stores app settings as ints and booleans in Android SharedPreferences, with one setter/getter
 * pair per setting and one array-based pair for a group of five view values. Every method opens
 * its preference file through the Context given to the constructor, so that Context must stay
 * usable for as long as this object is called. Writes go through commit, which stores the data
 * before returning and so blocks the calling thread. Most settings live in a file named after
 * their own key; the five view values share the file "mysave" and the hand flag uses
 * "replacement". A getter for a setting that was never written returns the default written in that
 * getter.
 */
package com.milerix;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {

	/**
	 * Kept for the life of this object; every read and write goes through it.
	 */
	private Context context;

	private final boolean reservedFlagA = false;
	private final boolean reservedFlagB = false;
	private final String reversalVideoKey = "REVERSAL_VIDEO";
	private final String trackControlModeKey = "TRACK_CONTROL_MODE";
	private final String autodyneModeKey = "AUTODYNE_MODE";

	public MySharedPreferences(Context context) {
		this.context = context;
	}

	/**
	 * Puts all five values into one editor so that a single commit stores them together;
	 * side_view_level is saved under "left_level", which getSettings returns as its last element.
	 */
	public void saveSettings(int auto_save, int manual_rotate, int vertical,
			int level, int side_view_level) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"mysave", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("auto_save", auto_save);
		editor.putInt("manual_rotate", manual_rotate);
		editor.putInt("vertical", vertical);
		editor.putInt("level", level);
		editor.putInt("left_level", side_view_level);
		editor.commit();
	}

	/**
	 * Uses its own file, "replacement", separate from the "mysave" group; getHandFlag reads the
	 * same file and key.
	 */
	public void setHandFlag(int i) {
		SharedPreferences shared = context.getSharedPreferences("replacement", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = shared.edit();
		editor.putInt("Hand_Flag", i);
		editor.commit();
	}
	public int getHandFlag(){
		SharedPreferences shared = context.getSharedPreferences("replacement", Context.MODE_PRIVATE);
		// Returns 0 when the flag has never been saved.
		return shared.getInt("Hand_Flag", 0);
	}

	
	/**
	 * The array order matches the saveSettings parameters: auto_save, manual_rotate, vertical,
	 * level, left_level. On a fresh install, with nothing saved, it returns {1, 0, 48, 48, 48}.
	 */
	public int[] getSettings() {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				"mysave", Context.MODE_PRIVATE);
		return new int[] { sharedPreferences.getInt("auto_save", 1),
				sharedPreferences.getInt("manual_rotate", 0),
				sharedPreferences.getInt("vertical", 48),
				sharedPreferences.getInt("level", 48),
				sharedPreferences.getInt("left_level", 48), };
	}
	
	/**
	 * This key is used as both the preference file name and the entry key inside it; the setting
	 * pairs below follow the same pattern.
	 */
	public final String positionPercentageKey = "POSITION_PERCENTAGE";

	public void setPositionPercentage(int percentage) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				positionPercentageKey, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(positionPercentageKey, percentage);
		editor.commit();
	}

	public int getPositionPercentage() {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				positionPercentageKey, Context.MODE_PRIVATE);
		// Defaults to 2 when no percentage has been saved.
		return sharedPreferences.getInt(positionPercentageKey, 2);
	}
	
	public final String throttleButtonSwitchKey = "THROTTLE_BUTTON_SWITCH";

	public void setThrottleButtonSwitch(int value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				throttleButtonSwitchKey, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(throttleButtonSwitchKey, value);
		editor.commit();
	}

	public int getThrottleButtonSwitch() {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				throttleButtonSwitchKey, Context.MODE_PRIVATE);
		// Defaults to 0 when never set.
		return sharedPreferences.getInt(throttleButtonSwitchKey, 0);
	}
	
	public final String languageSwitchKey = "LANGUAGE_SWITCH";

	public void setLanguageSwitch(int value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				languageSwitchKey, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt(languageSwitchKey, value);
		editor.commit();
	}

	public int getLanguageSwitch() {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				languageSwitchKey, Context.MODE_PRIVATE);
		// Defaults to 1 when never set, unlike the throttle switch above.
		return sharedPreferences.getInt(languageSwitchKey, 1);
	}

	public final String hdPreviewSwitchKey = "HD_PREVIEW_SWITCH";

	public void setHdPreview(boolean value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				hdPreviewSwitchKey, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(hdPreviewSwitchKey, value);
		editor.commit();
	}

	public boolean getHdPreview() {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				hdPreviewSwitchKey, Context.MODE_PRIVATE);
		// HD preview counts as on until a false value is saved.
		return sharedPreferences.getBoolean(hdPreviewSwitchKey, true);
	}
	
	public final String keepHighSwitchKey = "KEEP_HIGH_SWITCH";

	public void setKeepHigh(boolean value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				keepHighSwitchKey, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(keepHighSwitchKey, value);
		editor.commit();
	}

	public boolean getKeepHigh() {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				keepHighSwitchKey, Context.MODE_PRIVATE);
		// Also defaults to true when nothing is stored.
		return sharedPreferences.getBoolean(keepHighSwitchKey, true);
	}
	
	public final String twoScreenSwitchKey = "TWO_SCREEN_SWITCH";

	public void setTwoScreen(boolean value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				twoScreenSwitchKey, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(twoScreenSwitchKey, value);
		editor.commit();
	}

	public boolean getTwoScreen() {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				twoScreenSwitchKey, Context.MODE_PRIVATE);
		// Two-screen mode counts as off until it is saved as true.
		return sharedPreferences.getBoolean(twoScreenSwitchKey, false);
	}

	/**
	 * Takes no argument and can only store true; no method here writes false, so once this is
	 * called getReversalVideo returns true until the stored data is removed.
	 */
	public void setReversalVideo() {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				reversalVideoKey, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(reversalVideoKey, true);
		editor.commit();
	}

	public boolean getReversalVideo() {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				reversalVideoKey, Context.MODE_PRIVATE);
		// Returns false until setReversalVideo has been called.
		return sharedPreferences.getBoolean(reversalVideoKey, false);
		
	}
	
	public void setTrackControlMode(boolean value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				trackControlModeKey, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(trackControlModeKey, value);
		editor.commit();
	}

	public boolean getTrackControlMode() {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				trackControlModeKey, Context.MODE_PRIVATE);
		// Defaults to false when never set.
		return sharedPreferences.getBoolean(trackControlModeKey, false);
	}
	
	public void setAutodyneMode(boolean value) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				autodyneModeKey, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putBoolean(autodyneModeKey, value);
		editor.commit();
	}

	/**
	 * Returns false until setAutodyneMode(true) has been committed.
	 */
	public boolean getAutodyneMode() {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				autodyneModeKey, Context.MODE_PRIVATE);
		return sharedPreferences.getBoolean(autodyneModeKey, false);
	}
}
