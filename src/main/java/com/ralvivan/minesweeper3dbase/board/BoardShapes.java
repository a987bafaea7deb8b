/*
 * Static lookup tables for twelve board shapes (drawable ids and display names, matched by array
 * position), plus three difficulty labels.
 */
package com.ralvivan.minesweeper3dbase.board;

import com.ralvivan.minesweeper3dbase.DrawableResources;

public class BoardShapes {

	/**
	 * Kept in step with shapeNames: position k in both arrays describes the same shape, so a new
	 * shape must go into both at the same index.
	 */
	public static final Integer[] buttonIcons = new Integer[] {
		DrawableResources.button_box,
		DrawableResources.button_pyramid,
		DrawableResources.button_almost2d,
		DrawableResources.button_room,
		DrawableResources.button_cross,
		DrawableResources.button_peaks,
		DrawableResources.button_drillbox,
		DrawableResources.button_holes,
		DrawableResources.button_stairs,
		DrawableResources.button_diamond,
		DrawableResources.button_pluses,
		DrawableResources.button_honeyhive
	};
	
	public static final String[] shapeNames = new String[] {
		"Box",
		"Pyramid",
		"Almost2D",
		"Room", 
		"Cross",
		"Peaks",
		"DrillBox",
		"Holes",
		"Stairs",
		"Diamond",
		"Pluses",
		"HoneyHive"
	};
	
	public static final String[] difficultyNames = new String[] {
		"Easy",
		"Medium",
		"Hard"
	};
	
}
