/*
 * Builds the Holes board: one static 7 × 2 × 7 Shape given to LevelGen by every instance, with the
 * static getCubes, getGrid and draw forwarding to it.
 */
package com.ralvivan.minesweeper3dbase.level;

import android.content.Context;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holes: a 7 × 7 block two cubes high with nine pits, one cube deep, in its top.
 */
public class LevelGen7 extends LevelGen
{

	/**
	 * The bottom layer j == 0 is always full; in the top layer a cube stays when i or k is even,
	 * so pits are left only where both are odd, i and k in {1, 3, 5}, giving 3 × 3 = 9 pits.
	 */
	private static final Shape shape = new Shape(7, 2, 7, (i, j, k) -> j == 0 || i % 2 == 0 || k % 2 == 0);

	public LevelGen7(Context context, int levelType, int difficulty)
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
