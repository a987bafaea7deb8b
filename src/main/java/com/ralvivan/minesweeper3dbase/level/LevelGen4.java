/*
 * One static Shape serves the constructor's counts and the static methods, which forward to it.
 */
package com.ralvivan.minesweeper3dbase.level;

import android.content.Context;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Cross: three bars of 7 cubes along x, y and z, crossing at their middle cube.
 */
public class LevelGen4 extends LevelGen
{

	/**
	 * A slot passes when at least two of i, j and k equal 3, which leaves 19 cubes; the middle
	 * cube shows no face and the others show 78, so there are 9, 11 and 16 mines.
	 */
	private static final Shape shape = new Shape(7, 7, 7, (i, j, k) -> (i == 3 ? 1 : 0) + (j == 3 ? 1 : 0) + (k == 3 ? 1 : 0) >= 2);

	public LevelGen4(Context context, int levelType, int difficulty)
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
