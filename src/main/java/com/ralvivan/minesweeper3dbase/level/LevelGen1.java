/*
 * One static Shape serves the constructor's counts and the static methods, which forward to it.
 */
package com.ralvivan.minesweeper3dbase.level;

import android.content.Context;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Pyramid: square layers of 7, 5, 3 and 1 cubes a side, stacked.
 */
public class LevelGen1 extends LevelGen
{

	/**
	 * Layer j keeps |i − 3| and |k − 3| within 3 − j; for example, j = 2 leaves i and k in 2..4, a
	 * 3 × 3 layer, for 84 cubes in all.
	 */
	private static final Shape shape = new Shape(7, 4, 7, (i, j, k) -> Math.abs(i - 3) <= 3 - j && Math.abs(k - 3) <= 3 - j);

	public LevelGen1(Context context, int levelType, int difficulty)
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
