/*
 * Builds the Stairs board: one static 7 × 7 × 3 Shape handed to LevelGen by every instance, with
 * the static getCubes, getGrid and draw forwarding to it.
 */
package com.ralvivan.minesweeper3dbase.level;

import android.content.Context;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stairs: seven steps rising along x, each one cube higher, three cubes wide.
 */
public class LevelGen8 extends LevelGen
{

	/**
	 * A cube stays when its layer j is no higher than its column i, so column i holds i + 1 cubes:
	 * column 0 has one and column 6 all seven, the same in each of the three k rows.
	 */
	private static final Shape shape = new Shape(7, 7, 3, (i, j, k) -> j <= i);

	public LevelGen8(Context context, int levelType, int difficulty)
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
