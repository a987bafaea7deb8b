/*
 * Passes each message and its tag unchanged to Log.d, Log.i, Log.w or Log.e, one method per level.
 */
package com.ralvivan.minesweeper3dbase.common;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log.
 */
public class AppLog {

	public static void debug(String tag, String text) {
		Log.d(tag, text);
	}

	public static void info(String tag, String text) {
		Log.i(tag, text);
	}

	public static void warning(String tag, String text) {
		Log.w(tag, text);
	}

	public static void error(String tag, String text) {
		Log.e(tag, text);
	}
}
