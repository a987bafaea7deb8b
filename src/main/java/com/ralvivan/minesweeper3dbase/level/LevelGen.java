package com.ralvivan.minesweeper3dbase.level;

import android.content.Context;

import com.ralvivan.minesweeper3dbase.board.Board;
import com.ralvivan.minesweeper3dbase.board.Cube;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Base of LevelGen0..9. Each of those boards is one Shape: a grid size and a test telling which
 * slots hold a cube. The cube list, the position grid and the draw calls are all built from that
 * test in the same i, j, k order, so cube n is the n-th slot found in all three.
 */
abstract class LevelGen extends Board
{

	/**
	 * Tells whether grid slot [i][j][k] holds a cube. i runs along x and j along y; k runs against
	 * z, so k = 0 is the slot with the largest z, as in LevelBoard's grid.
	 */
	interface Test
	{
		boolean has(int i, int j, int k);
	}

	static final class Shape
	{

		final int dimX, dimY, dimZ;
		final int cubeCount, faceCount;
		private final Test test;

		Shape(int dimX, int dimY, int dimZ, Test test)
		{
			this.dimX = dimX;
			this.dimY = dimY;
			this.dimZ = dimZ;
			this.test = test;
			ArrayList cubes = getCubes();
			int faces = 0;
			for (int n = 1; n < cubes.size(); n++)
				for (int side = 0; side < 6; side++)
					if (((Cube) cubes.get(n)).isEnabled(side)) faces++;
			cubeCount = cubes.size() - 1;
			faceCount = faces;
		}

		private boolean has(int i, int j, int k)
		{
			return i >= 0 && i < dimX && j >= 0 && j < dimY && k >= 0 && k < dimZ && test.has(i, j, k);
		}

		/**
		 * Slot 0 stays null so that a cube's id is its index. A face is enabled where no cube lies
		 * beside it: 0 at j+1, 1 at i-1, 2 at j-1, 3 at i+1, 4 at k-1 and 5 at k+1, the sides
		 * Board's neighbour code reads.
		 */
		ArrayList getCubes()
		{
			ArrayList cubes = new ArrayList();
			cubes.add(null);
			for (int i = 0; i < dimX; i++)
				for (int j = 0; j < dimY; j++)
					for (int k = 0; k < dimZ; k++)
						if (has(i, j, k))
							cubes.add(new Cube(cubes.size(), !has(i, j + 1, k), !has(i - 1, j, k), !has(i, j - 1, k), !has(i + 1, j, k), !has(i, j, k - 1), !has(i, j, k + 1)));
			return cubes;
		}

		// Each slot holds its cube's id, or -1 where there is no cube
		int[][][] getGrid()
		{
			int[][][] grid = new int[dimX][dimY][dimZ];
			int id = 0;
			for (int i = 0; i < dimX; i++)
				for (int j = 0; j < dimY; j++)
					for (int k = 0; k < dimZ; k++)
						grid[i][j][k] = has(i, j, k) ? ++id : -1;
			return grid;
		}

		/**
		 * Same steps as LevelBoard.draw: the depth translation and, with rotateFirst, the
		 * stored camera rotation stay on the caller's matrix; the cubes are drawn 2 units apart,
		 * centred on the origin, under the alignment matrix m.
		 */
		void draw(ArrayList cells, GL10 gl, float[] m, float x, float y, float z, float depth, boolean coloring, boolean rotateFirst)
		{
			gl.glTranslatef(0, 0, depth);
			if (rotateFirst)
			{
				gl.glRotatef(cameraX, 1, 0, 0);
				gl.glRotatef(cameraY, 0, 1, 0);
				gl.glRotatef(cameraZ, 0, 0, 1);
				cameraX = x;
				cameraY = y;
				cameraZ = z;
			}
			gl.glPushMatrix();
			gl.glMultMatrixf(m, 0);
			int id = 0;
			for (int i = 0; i < dimX; i++)
				for (int j = 0; j < dimY; j++)
					for (int k = 0; k < dimZ; k++)
						if (has(i, j, k))
						{
							gl.glPushMatrix();
							gl.glTranslatef(2 * i - dimX + 1, 2 * j - dimY + 1, dimZ - 1 - 2 * k);
							((Cube) cells.get(++id)).draw(gl, coloring);
							gl.glPopMatrix();
						}
			gl.glPopMatrix();
		}

	}

	/**
	 * About 12, 15 and 21 % of the faces hold mines for difficulty 0, 1 and 2. Fog ends about 3
	 * units per cube of the widest side past its start, which gives LevelBoard's 30 for 5 cubes.
	 */
	LevelGen(Context context, int levelType, int difficulty, Shape shape)
	{
		super(context, shape.cubeCount, shape.dimX, shape.dimY, shape.dimZ, levelType);
		mineCount = shape.faceCount * new int[] { 12, 15, 21 }[difficulty] / 100;
		recordsId = levelRecordsId(levelType, difficulty);
		easyRecordsId = levelRecordsId(levelType, 0);
		mediumRecordsId = levelRecordsId(levelType, 1);
		hardRecordsId = levelRecordsId(levelType, 2);
		fogStart = 15f;
		fogEnd = 15f + 3 * Math.max(shape.dimX, Math.max(shape.dimY, shape.dimZ));
		LevelGen.levelType = levelType;
		LevelGen.difficulty = difficulty;
		flagCount = shape.faceCount - mineCount;
	}

}
