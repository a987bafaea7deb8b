package com.ralvivan.minesweeper3dbase.level;

import android.content.Context;

import com.ralvivan.minesweeper3dbase.GameControl;
import com.ralvivan.minesweeper3dbase.board.Board;
import com.ralvivan.minesweeper3dbase.board.Cube;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

/**
 * Board laid out as two layers of 25 cubes, each layer a diamond of rows 1, 3, 5, 7, 5, 3, 1 wide.
 * The cube list, the draw offsets and the position map below must all describe the same layout.
 */
public class BoardView extends Board
{      
    public BoardView(Context context, int levelType, int difficulty)
    {
    // 50 is the number of cubes getCubes builds and draw shows, and 7, 2, 7 are the sizes
    // of the map from getGrid, so changing one means changing all three.
    super (context, 50, 7, 2, 7, levelType);
    
    //Mines and records id of the difficulty
    switch (difficulty)
    {
	    // A custom game keeps the inherited mineCount and recordsId, and flagCount is then
	    // derived from that inherited value. Any value outside -1..2 also leaves them unchanged
	    // but does not set customGame.
	    case -1: 
	    	GameControl.customGame = true;
	    	break;
	    	
		// flagCount becomes 106 - 13 = 93 here, 89 for difficulty 1 and 84 for difficulty 2.
		case 0: 
			mineCount = 13;
			recordsId = 34;
			break;
    	
    	case 1: 
    		mineCount = 17;
    		recordsId = 35;
    		break;
    	
    	case 2: 
        	mineCount = 22;
        	recordsId = 36;
        	break;
    	
    }
    
    //Records ids of the three difficulties
    easyRecordsId = 34;
    // The records ids reuse 34, 35 and 36, the same values recordsId takes for difficulties 0, 1 and
    // 2.
    mediumRecordsId = 35;
    hardRecordsId = 36;
    
    //Fog range
    fogStart = 15.0f;
    fogEnd = 30.0f;
    
    //Sets the level type
    BoardView.levelType = levelType;
    //Sets the difficulty of the game
    BoardView.difficulty = difficulty;
    //Safe faces: the board's 106 faces less the mines
    flagCount = 106 - mineCount;
    }

    //Draws the two layers of cubes of the board
    public static void draw(ArrayList cells, GL10 gl, float[] rotationMatrix, float rotX, float rotY, float rotZ, float depth, boolean coloring, boolean rotateFirst)
    {
    	// The rotation applied here is the one stored by the previous rotateFirst call, because the
    	// new angles are stored only after the glRotatef calls. They take effect at the next
    	// rotateFirst call. Without rotateFirst, only the camera translation is applied.
    	if (rotateFirst == true)
    	{
    		gl.glTranslatef(0.0f, 0.0f, depth);
    		gl.glRotatef(cameraX, 1, 0, 0);
    		gl.glRotatef(cameraY, 0, 1, 0);
    		gl.glRotatef(cameraZ, 0, 0, 1);
    		cameraX = rotX;
    		cameraY = rotY;
    		cameraZ = rotZ;
    	}
    	else
    		gl.glTranslatef(0.0f, 0.0f, depth);
    		
    	// Everything up to glPopMatrix is relative to rotationMatrix and is undone by the pop.
    	// The camera translation and rotations above are not popped and stay on the caller's
    	// matrix.
    	gl.glPushMatrix();
        gl.glMultMatrixf(rotationMatrix, 0);
    	gl.glTranslatef(0.0f, -1.0f, -6.0f);
    	
    	//Step between neighbouring cubes and the unchanged axes
    	float noStep = 0.0f;

    	// 2.0 is both the spacing between cubes in a row and the z step between rows. noStep
    	// leaves an axis unchanged.
    	float step = 2.0f;
    	
    	((Cube)cells.get(1)).draw(gl,coloring);
    	
    	// Each row starts with a negative x jump from the last cube of the previous row to the
    	// first cube of the new row. For example, cube 1 sits at x=0, so -2 puts cube 2 at x=-2.
    	gl.glTranslatef(-2.0f, noStep, step);
    	((Cube)cells.get(2)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(3)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(4)).draw(gl,coloring);
    	
    	gl.glTranslatef(-6.0f, noStep, step);
    	((Cube)cells.get(5)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(6)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(7)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(8)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(9)).draw(gl,coloring);
    	
    	// From cube 9 at x=+4, the -10 jump lands cube 10 at x=-6, the start of the widest row of
    	// seven.
    	gl.glTranslatef(-10.0f, noStep, step);
    	((Cube)cells.get(10)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(11)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(12)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(13)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(14)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(15)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(16)).draw(gl,coloring);

    	// From cube 16 at x=+6, the -10 jump lands at x=-4, because the rows shrink again to five
    	// cubes.
    	gl.glTranslatef(-10.0f, noStep, step);
    	((Cube)cells.get(17)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(18)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(19)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(20)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(21)).draw(gl,coloring);

    	gl.glTranslatef(-6.0f, noStep, step);
    	((Cube)cells.get(22)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(23)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(24)).draw(gl,coloring);
    	
    	gl.glTranslatef(-2.0f, noStep, step);
    	((Cube)cells.get(25)).draw(gl,coloring);
    	
    	//==================================================================================================================================
    	//==================================================================================================================================

    	gl.glTranslatef(0.0f, 2.0f, -12.0f);
    	((Cube)cells.get(26)).draw(gl,coloring);
    	// The step above rose by 2 and went back 12 in z, so cube 26 sits directly over cube 1.
    	// The upper layer repeats the same offsets, placing each cube over the one numbered 25
    	// lower.
    	gl.glTranslatef(-2.0f, noStep, step);
    	((Cube)cells.get(27)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(28)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(29)).draw(gl,coloring);
    	
    	gl.glTranslatef(-6.0f, noStep, step);
    	((Cube)cells.get(30)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(31)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(32)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(33)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(34)).draw(gl,coloring);

    	gl.glTranslatef(-10.0f, noStep, step);
    	((Cube)cells.get(35)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(36)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(37)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(38)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(39)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(40)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(41)).draw(gl,coloring);

    	gl.glTranslatef(-10.0f, noStep, step);
    	((Cube)cells.get(42)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(43)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(44)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(45)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(46)).draw(gl,coloring);

    	gl.glTranslatef(-6.0f, noStep, step);
    	((Cube)cells.get(47)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(48)).draw(gl,coloring);
    	gl.glTranslatef(step, noStep, noStep);
    	((Cube)cells.get(49)).draw(gl,coloring);
    	
    	gl.glTranslatef(-2.0f, noStep, step);
    	((Cube)cells.get(50)).draw(gl,coloring);
    	// This pop must match the push above, otherwise the board transforms would remain on the
    	// matrix for whatever is drawn next.
    	gl.glPopMatrix();
    }
    
    //Builds the list of cubes; index 0 is left empty
    public static ArrayList getCubes() 
    {
    // The list index equals the cube number. Index 0 holds null, so callers must start at 1, and
    // draw reads entries 1 to 50.
    ArrayList tempCubeList;

	tempCubeList = new ArrayList();
    
    tempCubeList.add(null);
    
	// The first flag is false for cubes 1-25 and true for cubes 26-50, and the third flag is its
	// opposite. Flags two, four, five and six are false on every cube that has neighbours on all
	// four sides within its layer, such as 3, 13 and 38.
	tempCubeList.add(new Cube(1, false, true, true, true, false, true));
	tempCubeList.add(new Cube(2, false, true, true, false, false, true));
	tempCubeList.add(new Cube(3, false, false, true, false, false, false));
	tempCubeList.add(new Cube(4, false, false, true, true, false, true));
	tempCubeList.add(new Cube(5, false, true, true, false, false, true));
	
	tempCubeList.add(new Cube(6, false, false, true, false, false, false));
	tempCubeList.add(new Cube(7, false, false, true, false, false, false));
	tempCubeList.add(new Cube(8, false, false, true, false, false, false));
	tempCubeList.add(new Cube(9, false, false, true, true, false, true));
	
	tempCubeList.add(new Cube(10, false, true, true, false, true, true));
	
	tempCubeList.add(new Cube(11, false, false, true, false, false, false));
	tempCubeList.add(new Cube(12, false, false, true, false, false, false));
	tempCubeList.add(new Cube(13, false, false, true, false, false, false));
	tempCubeList.add(new Cube(14, false, false, true, false, false, false));
	tempCubeList.add(new Cube(15, false, false, true, false, false, false));
	
	tempCubeList.add(new Cube(16, false, false, true, true, true, true));
	
	tempCubeList.add(new Cube(17, false, true, true, false, true, false));
	
	tempCubeList.add(new Cube(18, false, false, true, false, false, false));
	tempCubeList.add(new Cube(19, false, false, true, false, false, false));
	tempCubeList.add(new Cube(20, false, false, true, false, false, false));
	tempCubeList.add(new Cube(21, false, false, true, true, true, false));
	
	
	tempCubeList.add(new Cube(22, false, true, true, false, true, false));
	
	tempCubeList.add(new Cube(23, false, false, true, false, false, false));
	tempCubeList.add(new Cube(24, false, false, true, true, true, false));
	
	tempCubeList.add(new Cube(25, false, true, true, true, true, false));
	
	tempCubeList.add(new Cube(26, true, true, false, true, false, true));
	tempCubeList.add(new Cube(27, true, true, false, false, false, true));
	tempCubeList.add(new Cube(28, true, false, false, false, false, false));
	tempCubeList.add(new Cube(29, true, false, false, true, false, true));
	tempCubeList.add(new Cube(30, true, true, false, false, false, true));
	
	tempCubeList.add(new Cube(31, true, false, false, false, false, false));
	tempCubeList.add(new Cube(32, true, false, false, false, false, false));
	tempCubeList.add(new Cube(33, true, false, false, false, false, false));
	tempCubeList.add(new Cube(34, true, false, false, true, false, true));
	
	tempCubeList.add(new Cube(35, true, true, false, false, true, true));
	
	tempCubeList.add(new Cube(36, true, false, false, false, false, false));
	tempCubeList.add(new Cube(37, true, false, false, false, false, false));
	tempCubeList.add(new Cube(38, true, false, false, false, false, false));
	tempCubeList.add(new Cube(39, true, false, false, false, false, false));
	tempCubeList.add(new Cube(40, true, false, false, false, false, false));
	
	tempCubeList.add(new Cube(41, true, false, false, true, true, true));
	
	tempCubeList.add(new Cube(42, true, true, false, false, true, false));
	
	tempCubeList.add(new Cube(43, true, false, false, false, false, false));
	tempCubeList.add(new Cube(44, true, false, false, false, false, false));
	tempCubeList.add(new Cube(45, true, false, false, false, false, false));
	tempCubeList.add(new Cube(46, true, false, false, true, true, false));
	
	
	tempCubeList.add(new Cube(47, true, true, false, false, true, false));
	
	tempCubeList.add(new Cube(48, true, false, false, false, false, false));
	tempCubeList.add(new Cube(49, true, false, false, true, true, false));
	
	tempCubeList.add(new Cube(50, true, true, false, true, true, false));
	
	return tempCubeList;
   	
    }
    
    //Maps every board position [x][layer][z] to its cube index, -1 where there is no cube
    public static int[][][] getGrid() 
    {
    // Indices are [x][layer][z]. The x index is draw's x / 2 + 3, and the z index runs
    // opposite to draw order, so cube 1 is at [3][0][6] and cube 25 at [3][0][0]. Each upper value
    // is the lower value plus 25. -1 marks corners outside the diamond and must be checked before
    // a value is used as an index into the getCubes list.
    int[][][] gameMap = new int[7][2][7];
	
	gameMap[0][0][0] = -1;
	gameMap[0][0][1] = -1;
	gameMap[0][0][2] = -1;
	gameMap[0][0][3] = 10;
	gameMap[0][0][4] = -1;
	gameMap[0][0][5] = -1;
	gameMap[0][0][6] = -1;
	
	gameMap[1][0][0] = -1;
	gameMap[1][0][1] = -1;
	gameMap[1][0][2] = 17;
	gameMap[1][0][3] = 11;
	gameMap[1][0][4] = 5;
	gameMap[1][0][5] = -1;
	gameMap[1][0][6] = -1;
	
	gameMap[2][0][0] = -1;
	gameMap[2][0][1] = 22;
	gameMap[2][0][2] = 18;
	gameMap[2][0][3] = 12;
	gameMap[2][0][4] = 6;
	gameMap[2][0][5] = 2;
	gameMap[2][0][6] = -1;
	
	gameMap[3][0][0] = 25;
	gameMap[3][0][1] = 23;
	gameMap[3][0][2] = 19;
	gameMap[3][0][3] = 13;
	gameMap[3][0][4] = 7;
	gameMap[3][0][5] = 3;
	gameMap[3][0][6] = 1;
	
	gameMap[4][0][0] = -1;
	gameMap[4][0][1] = 24;
	gameMap[4][0][2] = 20;
	gameMap[4][0][3] = 14;
	gameMap[4][0][4] = 8;
	gameMap[4][0][5] = 4;
	gameMap[4][0][6] = -1;
	
	gameMap[5][0][0] = -1;
	gameMap[5][0][1] = -1;
	gameMap[5][0][2] = 21;
	gameMap[5][0][3] = 15;
	gameMap[5][0][4] = 9;
	gameMap[5][0][5] = -1;
	gameMap[5][0][6] = -1;
	
	gameMap[6][0][0] = -1;
	gameMap[6][0][1] = -1;
	gameMap[6][0][2] = -1;
	gameMap[6][0][3] = 16;
	gameMap[6][0][4] = -1;
	gameMap[6][0][5] = -1;
	gameMap[6][0][6] = -1;

	gameMap[0][1][0] = -1;
	gameMap[0][1][1] = -1;
	gameMap[0][1][2] = -1;
	gameMap[0][1][3] = 35;
	gameMap[0][1][4] = -1;
	gameMap[0][1][5] = -1;
	gameMap[0][1][6] = -1;
	
	gameMap[1][1][0] = -1;
	gameMap[1][1][1] = -1;
	gameMap[1][1][2] = 42;
	gameMap[1][1][3] = 36;
	gameMap[1][1][4] = 30;
	gameMap[1][1][5] = -1;
	gameMap[1][1][6] = -1;
	
	gameMap[2][1][0] = -1;
	gameMap[2][1][1] = 47;
	gameMap[2][1][2] = 43;
	gameMap[2][1][3] = 37;
	gameMap[2][1][4] = 31;
	gameMap[2][1][5] = 27;
	gameMap[2][1][6] = -1;
	
	gameMap[3][1][0] = 50;
	gameMap[3][1][1] = 48;
	gameMap[3][1][2] = 44;
	gameMap[3][1][3] = 38;
	gameMap[3][1][4] = 32;
	gameMap[3][1][5] = 28;
	gameMap[3][1][6] = 26;
	
	gameMap[4][1][0] = -1;
	gameMap[4][1][1] = 49;
	gameMap[4][1][2] = 45;
	gameMap[4][1][3] = 39;
	gameMap[4][1][4] = 33;
	gameMap[4][1][5] = 29;
	gameMap[4][1][6] = -1;
	
	gameMap[5][1][0] = -1;
	gameMap[5][1][1] = -1;
	gameMap[5][1][2] = 46;
	gameMap[5][1][3] = 40;
	gameMap[5][1][4] = 34;
	gameMap[5][1][5] = -1;
	gameMap[5][1][6] = -1;
	
	gameMap[6][1][0] = -1;
	gameMap[6][1][1] = -1;
	gameMap[6][1][2] = -1;
	gameMap[6][1][3] = 41;
	gameMap[6][1][4] = -1;
	gameMap[6][1][5] = -1;
	gameMap[6][1][6] = -1;

	return gameMap;
    }
    
}
