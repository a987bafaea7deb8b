/*
 * Defines one fixed board shape of 56 cubes on a 5x5x5 grid. It sets up difficulty settings,
 * builds the cube list, maps grid positions to cube numbers, and draws the cubes with OpenGL.
 * getCubes builds the list whose indices both draw and getGrid rely on, so a cube's number ties
 * together its list slot, its drawn position and its grid entry. Layers sit two units apart from
 * -4 to 4 on each axis: the four outer layers are nine-cube plus shapes, and the middle layer is a
 * 5x5 square of twenty cubes with its central plus left empty. draw keeps the last camera angles
 * in static state between calls.
 */
package com.ralvivan.minesweeper3dbase.level;

import android.content.Context;

import com.ralvivan.minesweeper3dbase.GameControl;
import com.ralvivan.minesweeper3dbase.board.Board;
import com.ralvivan.minesweeper3dbase.board.Cube;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * An instance only sets mine counts, records ids and fog; the shape data is served by the static
 * getCubes, getGrid and draw, which need no instance.
 */
public class LevelBoard extends Board {

    /**
     * These sizes go to the superclass constructor, but getGrid builds its array with literal 5s,
     * so a change here must be mirrored there.
     */
    public static final int DIMENSION_X = 5;
    public static final int DIMENSION_Y = 5;
    public static final int DIMENSION_Z = 5;

    /**
     * levelType goes to the superclass and is also stored in the static field below; difficulty 0,
     * 1 or 2 gives 18, 23 or 31 mines and records id 31, 32 or 33.
     */
    public LevelBoard(Context context, int levelType, int difficulty) {
        // The 56 passed here equals the highest cube number built by getCubes.
        super(context, 56, DIMENSION_X, DIMENSION_Y, DIMENSION_Z, levelType);
        // For -1 or any value not listed, mineCount and recordsId keep whatever the superclass
        // constructor set.
        switch (difficulty) {
            // Difficulty -1 only raises GameControl's custom-game flag; no other case touches that
            // flag.
            case -1:
                GameControl.customGame = true;
                break;
            case 0:
                mineCount = 18;
                recordsId = 31;
                break;
            case 1:
                mineCount = 23;
                recordsId = 32;
                break;
            case 2:
                mineCount = 31;
                recordsId = 33;
                break;
        }
        // These ids are set whatever the difficulty and match the recordsId values chosen above
        // for 0, 1 and 2.
        easyRecordsId = 31;
        mediumRecordsId = 32;
        hardRecordsId = 33;
        fogStart = 15f;
        fogEnd = 30f;

        // Both fields are static, so all LevelBoards share them and the most recently constructed
        // board's values win.
        LevelBoard.levelType = levelType;
        LevelBoard.difficulty = difficulty;
        // For example, difficulty 1 gives 150 - 23 = 127.
        flagCount = 150 - mineCount;
    }

    /**
     * Draws all 56 cubes by moving one translation cursor from cube to cube, so each glTranslatef
     * is an offset from the previous cube rather than a position. cells must hold a Cube at every
     * index from 1 to 56, as getCubes returns. rotationMatrix must hold 16 floats in GL
     * column-major order.
     */
    public static void draw(ArrayList cells, GL10 gl, float rotationMatrix[], float x,
                                float y, float z, float depth, boolean coloring,
                                boolean rotateFirst) {
        // With rotateFirst, the rotation applied is the one stored by the previous call, and x, y
        // and z only take effect on the next rotateFirst call; without it the stored angles are
        // neither applied nor changed.
        if (rotateFirst)
        {
            /*Applies the previous camera rotation before the
			 * alignment rotation matrix, then stores the new one.*/
            gl.glTranslatef(0, 0, depth);
            // Each GL call multiplies the current matrix on the right, so vertices are rotated
            // about Z, then Y, then X, and are moved by depth last.
            gl.glRotatef(cameraX, 1, 0, 0);
            gl.glRotatef(cameraY, 0, 1, 0);
            gl.glRotatef(cameraZ, 0, 0, 1);

            cameraX = x;
            cameraY = y;
            cameraZ = z;
        } else {
            gl.glTranslatef(0, 0, depth);
        }
        //The alignment rotation matrix
        gl.glPushMatrix();
        // The pop at the end undoes only this multiplication and the translations below; the depth
        // translation and camera rotations above stay on the caller's matrix.
        gl.glMultMatrixf(rotationMatrix, 0);

		/*Move to the position of the first cube*/
        gl.glTranslatef(0, -4, -4);

		/*Each cube is drawn relative to the previous one.*/
        ((Cube) cells.get(1)).draw(gl, coloring);
        // The cursor starts at (0,-4,-4) with cube 1; the bottom plus at y=-4 is drawn as its z
        // arm at x=0 and its x row at z=0.
        gl.glTranslatef(0, 0, 2);
        ((Cube) cells.get(2)).draw(gl, coloring);
        // From cube 2 at (0,-4,-2) this lands on (-4,-4,0), the left end of the row filled by
        // cubes 3 to 7.
        gl.glTranslatef(-4, 0, 2);
        ((Cube) cells.get(3)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(4)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(5)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(6)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(7)).draw(gl, coloring);
        gl.glTranslatef(-4, 0, 2);
        ((Cube) cells.get(8)).draw(gl, coloring);
        gl.glTranslatef(0, 0, 2);
        ((Cube) cells.get(9)).draw(gl, coloring);
        // Cube 9 left the cursor at (0,-4,4); rising 2 and stepping back 8 puts cube 10 at
        // (0,-2,-4), and this layer repeats the plus below.
        gl.glTranslatef(0, 2, -8);
        ((Cube) cells.get(10)).draw(gl, coloring);
        gl.glTranslatef(0, 0, 2);
        ((Cube) cells.get(11)).draw(gl, coloring);
        gl.glTranslatef(-4, 0, 2);
        ((Cube) cells.get(12)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(13)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(14)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(15)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(16)).draw(gl, coloring);
        gl.glTranslatef(-4, 0, 2);
        ((Cube) cells.get(17)).draw(gl, coloring);
        gl.glTranslatef(0, 0, 2);
        ((Cube) cells.get(18)).draw(gl, coloring);
        // From (0,-2,4) the cursor moves to (-4,0,-4), the corner of the middle layer, which is
        // drawn one row of x per z value.
        gl.glTranslatef(-4, 2, -8);
        ((Cube) cells.get(19)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(20)).draw(gl, coloring);
        // Cube 53 sits at (0,0,-4), between cubes 20 and 21, so the drawing order here does not
        // follow cube numbers.
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(53)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(21)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(22)).draw(gl, coloring);
        gl.glTranslatef(-8, 0, 2);
        ((Cube) cells.get(23)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(24)).draw(gl, coloring);
        // The step of 4 jumps over (0,0,-2), one of the five empty middle positions.
        gl.glTranslatef(4, 0, 0);
        ((Cube) cells.get(25)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(26)).draw(gl, coloring);
        // Cubes 54 and 55 are the only ones in the z=0 row, at x=-4 and x=4; the three positions
        // between them are empty.
        gl.glTranslatef(-8, 0, 2);
        ((Cube) cells.get(54)).draw(gl, coloring);
        gl.glTranslatef(8, 0, 0);
        ((Cube) cells.get(55)).draw(gl, coloring);
        gl.glTranslatef(-8, 0, 2);
        ((Cube) cells.get(27)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(28)).draw(gl, coloring);
        gl.glTranslatef(4, 0, 0);
        ((Cube) cells.get(29)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(30)).draw(gl, coloring);
        gl.glTranslatef(-8, 0, 2);
        ((Cube) cells.get(31)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(32)).draw(gl, coloring);
        // Cube 56 fills (0,0,4), the centre of the last middle row.
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(56)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(33)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(34)).draw(gl, coloring);
        // From cube 34 at (4,0,4) this reaches (0,2,-4) for cube 35; the upper two layers repeat
        // the bottom plus shape.
        gl.glTranslatef(-4, 2, -8);
        ((Cube) cells.get(35)).draw(gl, coloring);
        gl.glTranslatef(0, 0, 2);
        ((Cube) cells.get(36)).draw(gl, coloring);
        gl.glTranslatef(-4, 0, 2);
        ((Cube) cells.get(37)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(38)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(39)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(40)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(41)).draw(gl, coloring);
        gl.glTranslatef(-4, 0, 2);
        ((Cube) cells.get(42)).draw(gl, coloring);
        gl.glTranslatef(0, 0, 2);
        ((Cube) cells.get(43)).draw(gl, coloring);
        // Cube 43 left the cursor at (0,2,4), so cube 44 starts the top layer at (0,4,-4); cube 52
        // ends it at (0,4,4).
        gl.glTranslatef(0, 2, -8);
        ((Cube) cells.get(44)).draw(gl, coloring);
        gl.glTranslatef(0, 0, 2);
        ((Cube) cells.get(45)).draw(gl, coloring);
        gl.glTranslatef(-4, 0, 2);
        ((Cube) cells.get(46)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(47)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(48)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(49)).draw(gl, coloring);
        gl.glTranslatef(2, 0, 0);
        ((Cube) cells.get(50)).draw(gl, coloring);
        gl.glTranslatef(-4, 0, 2);
        ((Cube) cells.get(51)).draw(gl, coloring);
        gl.glTranslatef(0, 0, 2);
        ((Cube) cells.get(52)).draw(gl, coloring);
        //Restore the matrix from before the alignment rotation
        gl.glPopMatrix();
    }

    /**
     * Builds new Cube objects on every call, so each caller gets its own set.
     */
    public static ArrayList getCubes() {
        ArrayList cells = new ArrayList();
        // Slot 0 stays null so that each cube's number equals its list index. draw and
        // getGrid address cubes by those numbers, so the list must reach index 56.
        cells.add(null);

        // Each entry passes the cube number and six boolean flags to Cube in a fixed order; cubes
        // 10 to 18 and 35 to 43, the plus layers at y=-2 and y=2, carry identical flags position
        // by position.
        cells.add(new Cube(1, false, true, true, true, false, true));
        cells.add(new Cube(2, false, true, true, true, false, false));
        cells.add(new Cube(3, false, true, true, false, true, true));
        cells.add(new Cube(4, false, false, true, false, true, true));
        cells.add(new Cube(5, false, false, true, false, false, false));
        cells.add(new Cube(6, false, false, true, false, true, true));
        cells.add(new Cube(7, false, false, true, true, true, true));
        cells.add(new Cube(8, false, true, true, true, false, false));
        cells.add(new Cube(9, false, true, true, true, true, false));
        cells.add(new Cube(10, false, true, false, true, false, true));
        cells.add(new Cube(11, false, true, false, true, false, false));
        cells.add(new Cube(12, false, true, false, false, true, true));
        cells.add(new Cube(13, false, false, false, false, true, true));
        cells.add(new Cube(14, false, false, false, false, false, false));
        cells.add(new Cube(15, false, false, false, false, true, true));
        cells.add(new Cube(16, false, false, false, true, true, true));
        cells.add(new Cube(17, false, true, false, true, false, false));
        cells.add(new Cube(18, false, true, false, true, true, false));
        // Cubes 19 to 34 form the middle layer's outer ring and all have the first and third flags
        // set.
        cells.add(new Cube(19, true, true, true, false, false, true));
        cells.add(new Cube(20, true, false, true, false, false, true));
        cells.add(new Cube(21, true, false, true, false, false, true));
        cells.add(new Cube(22, true, false, true, true, false, true));
        cells.add(new Cube(23, true, true, true, false, false, false));
        cells.add(new Cube(24, true, false, true, false, false, false));
        cells.add(new Cube(25, true, false, true, false, false, false));
        cells.add(new Cube(26, true, false, true, true, false, false));
        cells.add(new Cube(27, true, true, true, false, false, false));
        cells.add(new Cube(28, true, false, true, false, false, false));
        cells.add(new Cube(29, true, false, true, false, false, false));
        cells.add(new Cube(30, true, false, true, true, false, false));
        cells.add(new Cube(31, true, true, true, false, true, false));
        cells.add(new Cube(32, true, false, true, false, true, false));
        cells.add(new Cube(33, true, false, true, false, true, false));
        cells.add(new Cube(34, true, false, true, true, true, false));
        cells.add(new Cube(35, false, true, false, true, false, true));
        cells.add(new Cube(36, false, true, false, true, false, false));
        cells.add(new Cube(37, false, true, false, false, true, true));
        cells.add(new Cube(38, false, false, false, false, true, true));
        cells.add(new Cube(39, false, false, false, false, false, false));
        cells.add(new Cube(40, false, false, false, false, true, true));
        cells.add(new Cube(41, false, false, false, true, true, true));
        cells.add(new Cube(42, false, true, false, true, false, false));
        cells.add(new Cube(43, false, true, false, true, true, false));
        cells.add(new Cube(44, true, true, false, true, false, true));
        cells.add(new Cube(45, true, true, false, true, false, false));
        cells.add(new Cube(46, true, true, false, false, true, true));
        cells.add(new Cube(47, true, false, false, false, true, true));
        cells.add(new Cube(48, true, false, false, false, false, false));
        cells.add(new Cube(49, true, false, false, false, true, true));
        cells.add(new Cube(50, true, false, false, true, true, true));
        cells.add(new Cube(51, true, true, false, true, false, false));
        cells.add(new Cube(52, true, true, false, true, true, false));
        // These four are the middle-layer cubes at (0,0,-4), (-4,0,0), (4,0,0) and (0,0,4); they
        // come last, so their numbers start at 53 although draw reaches them among the ring cubes.
        cells.add(new Cube(53, false, false, false, false, false, true));
        cells.add(new Cube(54, false, true, false, false, false, false));
        cells.add(new Cube(55, false, false, false, true, false, false));
        cells.add(new Cube(56, false, false, false, false, true, false));
        return cells;
    }

	/* Maps each board position to the index of its cube in the cell list.
	 * -1 marks positions outside the board, 0 positions without a drawn cube.*/

    public static int[][][] getGrid() {
        // Indexed as hints[i][j][k] for the position x = 2i-4, y = 2j-4, z = 4-2k in draw's units.
        // For example, hints[2][0][4] = 1 matches cube 1 drawn at (0,-4,-4), and hints[0][2][0] =
        // 31 matches cube 31 at (-4,0,4). All 125 entries are assigned below.
        int[][][] hints = new int[5][5][5];
        // In the four outer layers only the plus through i=2 and k=2 holds cubes; the other
        // sixteen cells of each such layer are -1.
        hints[0][0][0] = -1;
        hints[0][0][1] = -1;
        hints[0][0][2] = 3;
        hints[0][0][3] = -1;
        hints[0][0][4] = -1;
        hints[1][0][0] = -1;
        hints[1][0][1] = -1;
        hints[1][0][2] = 4;
        hints[1][0][3] = -1;
        hints[1][0][4] = -1;
        hints[2][0][0] = 9;
        hints[2][0][1] = 8;
        hints[2][0][2] = 5;
        hints[2][0][3] = 2;
        hints[2][0][4] = 1;
        hints[3][0][0] = -1;
        hints[3][0][1] = -1;
        hints[3][0][2] = 6;
        hints[3][0][3] = -1;
        hints[3][0][4] = -1;
        hints[4][0][0] = -1;
        hints[4][0][1] = -1;
        hints[4][0][2] = 7;
        hints[4][0][3] = -1;
        hints[4][0][4] = -1;
        hints[0][1][0] = -1;
        hints[0][1][1] = -1;
        hints[0][1][2] = 12;
        hints[0][1][3] = -1;
        hints[0][1][4] = -1;
        hints[1][1][0] = -1;
        hints[1][1][1] = -1;
        hints[1][1][2] = 13;
        hints[1][1][3] = -1;
        hints[1][1][4] = -1;
        hints[2][1][0] = 18;
        hints[2][1][1] = 17;
        hints[2][1][2] = 14;
        hints[2][1][3] = 11;
        hints[2][1][4] = 10;
        hints[3][1][0] = -1;
        hints[3][1][1] = -1;
        hints[3][1][2] = 15;
        hints[3][1][3] = -1;
        hints[3][1][4] = -1;
        hints[4][1][0] = -1;
        hints[4][1][1] = -1;
        hints[4][1][2] = 16;
        hints[4][1][3] = -1;
        hints[4][1][4] = -1;
        // Layer j=2 has no -1 entries: twenty cube numbers, plus 0 at the centre and its four
        // neighbours, exactly the positions draw skips.
        hints[0][2][0] = 31;
        hints[0][2][1] = 27;
        hints[0][2][2] = 54;
        hints[0][2][3] = 23;
        hints[0][2][4] = 19;
        hints[1][2][0] = 32;
        hints[1][2][1] = 28;
        hints[1][2][2] = 0;
        hints[1][2][3] = 24;
        hints[1][2][4] = 20;
        hints[2][2][0] = 56;
        hints[2][2][1] = 0;
        hints[2][2][2] = 0;
        hints[2][2][3] = 0;
        hints[2][2][4] = 53;
        hints[3][2][0] = 33;
        hints[3][2][1] = 29;
        hints[3][2][2] = 0;
        hints[3][2][3] = 25;
        hints[3][2][4] = 21;
        hints[4][2][0] = 34;
        hints[4][2][1] = 30;
        hints[4][2][2] = 55;
        hints[4][2][3] = 26;
        hints[4][2][4] = 22;
        hints[0][3][0] = -1;
        hints[0][3][1] = -1;
        hints[0][3][2] = 37;
        hints[0][3][3] = -1;
        hints[0][3][4] = -1;
        hints[1][3][0] = -1;
        hints[1][3][1] = -1;
        hints[1][3][2] = 38;
        hints[1][3][3] = -1;
        hints[1][3][4] = -1;
        hints[2][3][0] = 43;
        hints[2][3][1] = 42;
        hints[2][3][2] = 39;
        hints[2][3][3] = 36;
        hints[2][3][4] = 35;
        hints[3][3][0] = -1;
        hints[3][3][1] = -1;
        hints[3][3][2] = 40;
        hints[3][3][3] = -1;
        hints[3][3][4] = -1;
        hints[4][3][0] = -1;
        hints[4][3][1] = -1;
        hints[4][3][2] = 41;
        hints[4][3][3] = -1;
        hints[4][3][4] = -1;
        hints[0][4][0] = -1;
        hints[0][4][1] = -1;
        hints[0][4][2] = 46;
        hints[0][4][3] = -1;
        hints[0][4][4] = -1;
        hints[1][4][0] = -1;
        hints[1][4][1] = -1;
        hints[1][4][2] = 47;
        hints[1][4][3] = -1;
        hints[1][4][4] = -1;
        hints[2][4][0] = 52;
        hints[2][4][1] = 51;
        hints[2][4][2] = 48;
        hints[2][4][3] = 45;
        hints[2][4][4] = 44;
        hints[3][4][0] = -1;
        hints[3][4][1] = -1;
        hints[3][4][2] = 49;
        hints[3][4][3] = -1;
        hints[3][4][4] = -1;
        hints[4][4][0] = -1;
        hints[4][4][1] = -1;
        hints[4][4][2] = 50;
        hints[4][4][3] = -1;
        hints[4][4][4] = -1;
        // A new array is built on every call, so a caller may change it without affecting later
        // results.
        return hints;
    }
}
