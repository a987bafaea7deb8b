/*
 * Keeps one Shape shared by every instance and by the static methods, which forward to it; its
 * getCubes builds a new cube list on each call.
 */
package com.ralvivan.minesweeper3dbase.level;

import android.content.Context;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Box: a solid block of 5 × 5 × 5 cubes.
 */
public class LevelGen0 extends LevelGen
{

	/**
	 * Only the 150 outer faces are enabled, which gives 18, 22 and 31 mines by difficulty.
	 */
	private static final Shape shape = new Shape(5, 5, 5, (i, j, k) -> true);

	public LevelGen0(Context context, int levelType, int difficulty)
	{
		super(context, levelType, difficulty, shape);
	}

	public static ArrayList getCubes()
	{
		return shape.getCubes();
	}

	public static int[][][] getGrid()
	{
		return shape.getGrid();
	}

	public static void draw(ArrayList cells, GL10 gl, float[] m, float x, float y, float z, float depth, boolean coloring, boolean rotateFirst)
	{
		shape.draw(cells, gl, m, x, y, z, depth, coloring, rotateFirst);
	}

}
