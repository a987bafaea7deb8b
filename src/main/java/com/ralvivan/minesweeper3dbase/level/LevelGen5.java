package com.ralvivan.minesweeper3dbase.level;

import android.content.Context;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Peaks: a 7 × 7 floor with three stepped peaks of 5, 4 and 3 cubes high.
 */
public class LevelGen5 extends LevelGen
{

	private static final Shape shape = new Shape(7, 5, 7, (i, j, k) -> j == 0 || j <= peak(i, k, 1, 1, 4) || j <= peak(i, k, 5, 4, 3) || j <= peak(i, k, 2, 5, 2));

	public LevelGen5(Context context, int levelType, int difficulty)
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

	// Top layer at (i, k) of a peak whose top layer h stands at (pi, pk), one layer lower per step
	private static int peak(int i, int k, int pi, int pk, int h)
	{
		return h - Math.abs(i - pi) - Math.abs(k - pk);
	}

}
