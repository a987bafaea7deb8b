package com.ralvivan.minesweeper3dbase.common;

/**
 * Edition settings: the game's package name and whether this is the free edition (mode one).
 */
public class AppMode {

	public static String getGamePackage() {
		return "com.ralvivan.minesweeper3dbase";
	}

	/** Mode one is the free edition: it shows ads and the premium buttons. */
	public static boolean isModeOne() {
		return true;
	}
}
