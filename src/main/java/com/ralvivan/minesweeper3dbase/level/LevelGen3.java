/*
 * One static Shape serves the constructor's mine and flag counts and the static methods, which
 * forward to it.
 */
package com.ralvivan.minesweeper3dbase.level;

import android.content.Context;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Room: a 7 × 7 floor with walls two cubes high around it and no ceiling.
 */
public class LevelGen3 extends LevelGen
{

	/**
	 * Slots with j of 0 form the floor; at j of 1 and 2 only the 24 border slots of each 7 × 7
	 * layer pass, so there are 49 + 48 = 97 cubes.
	 */
	private static final Shape shape = new Shape(7, 3, 7, (i, j, k) -> j == 0 || i == 0 || i == 6 || k == 0 || k == 6);

	public LevelGen3(Context context, int levelType, int difficulty)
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
