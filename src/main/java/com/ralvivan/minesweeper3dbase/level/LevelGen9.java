/*
 * Builds the Diamond board: one static 7 × 7 × 7 Shape handed to LevelGen by every instance, with
 * the static getCubes, getGrid and draw forwarding to it.
 */
package com.ralvivan.minesweeper3dbase.level;

import android.content.Context;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Diamond: an octahedron of cubes reaching 3 cubes from its centre along each axis.
 */
public class LevelGen9 extends LevelGen
{

	/**
	 * Keeps cubes whose summed distance from the centre (3,3,3) along the three axes is at most 3:
	 * (0,3,3) sums to 3 and stays, (0,2,3) sums to 4 and is dropped.
	 */
	private static final Shape shape = new Shape(7, 7, 7, (i, j, k) -> Math.abs(i - 3) + Math.abs(j - 3) + Math.abs(k - 3) <= 3);

	public LevelGen9(Context context, int levelType, int difficulty)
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
