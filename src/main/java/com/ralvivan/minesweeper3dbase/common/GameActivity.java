package com.ralvivan.minesweeper3dbase.common;

/**
 * Base of the main menu; everything it needs comes from AdActivity.
 */
public class GameActivity extends AdActivity {
}
