package com.ralvivan.minesweeper3dbase;

/**
Container class for preference identifiers.
@file PreferenceIds.java
*/
public final class PreferenceIds {

	/**
	 * Blank final, set once in the static block, so callers read it at run time.
	 */
	public static final int settings;

	static {
		settings = 2130968576;
	}
}
