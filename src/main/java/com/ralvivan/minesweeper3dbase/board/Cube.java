/*
 * Models one cube of the 3D minefield, with six faces that are each either absent or a playable
 * cell, and draws it with OpenGL ES 1.x. Each face keeps two values: its content in faceTextures
 * (mine, exploded mine or neighbour count) and its display state in faceStates (covered, pressed,
 * marked), which is used while the face is unrevealed; getTexture and getDisplayState choose
 * between them by the revealed flag. Geometry and textures are static and shared by all cubes, so
 * loadBuffers must run before any draw. In the picking pass, draw paints each face in a color that
 * encodes the cube index and face number, and sideOf and cellIndex read that color back. reveal,
 * revealCells and toggleMark update the shared counters in GameControl.
 */
package com.ralvivan.minesweeper3dbase.board;

import android.content.Context;

import com.ralvivan.minesweeper3dbase.GameControl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Face values: 1..12 are neighbour counts, 13 covered, 14 mine, 15 exploded mine,
 * 16 pressed, 17 marked, 18 marked and pressed, 19 wrongly marked.
 */

public class Cube {
	
	/**
	 * Position of this cube on the board, written into the picking colors by draw.
	 */
	private int index = 0;
	/**
	 * Per-face content: -1 when the face does not exist, otherwise a face value; only faces that
	 * are not -1 are drawn and revealed.
	 */
	private int[] faceTextures = null;
	/**
	 * Per-face display state used while the face is unrevealed: 13, 16, 17, 18 or 19.
	 */
	private int[] faceStates = null;
	private boolean[] pressed = null;
	private boolean[] marked = null;
	private boolean[] revealed = null;
	private static int initCounter;
	private static int loadCounter;
	private static int resetCounter;
	private static int drawCounter;
	private static int revealCounter;
	private static int releaseCounter = 0;
	/**
	 * Body quads drawn as triangle fans; carteCorners lists each quad's corners around its edge so
	 * that a fan covers it.
	 */
	private static FloatBuffer cube[] = null;
	/**
	 * Textured face quads with corners in row order, so indices splits each one into the triangles
	 * 0-1-3 and 0-3-2.
	 */
	private static FloatBuffer carte1, carte2, carte3, carte4,  carte5, carte6;
	private static FloatBuffer texBuffer;
	private final static short indices[] = {0, 1, 3, 0, 3, 2};
	private static ShortBuffer indexBuffer;
	private static int texturen[] = null;
	private static final float carte1Corners[] = { -1f, 1f, 1f,  1f, 1f, 1f, -1f, 1f, -1f,  1f, 1f, -1f };
	private static final float carte2Corners[] = { -1f, -1f, -1f,  -1f, -1f, 1f, -1f, 1f, -1f,  -1f, 1f, 1f };
	private static final float carte3Corners[] = { -1f, -1f, -1f, 1f, -1f, -1f, -1f, -1f, 1f,  1f, -1f, 1f };
	private static final float carte4Corners[] = { 1f, -1f, 1f,  1f, -1f, -1f, 1f, 1f, 1f,  1f, 1f, -1f };
	private static final float carte5Corners[] = { -1f,  -1f, 1f,  1f, -1f, 1f, -1f, 1f, 1f,  1f, 1f, 1f };
	private static final float carte6Corners[] = { 1f, -1f, -1f, -1f, -1f, -1f, 1f, 1f, -1f,  -1f, 1f, -1f };
	private static final float carteCorners[][] = { {1f, 1f, -1f,  -1f, 1f, -1f, -1f, 1f, 1f,  1f, 1f, 1f},
												    {-1f, 1f, 1f,  -1f,  1f, -1f, -1f, -1f, -1f,  -1f, -1f, 1f},
													{1f, -1f, 1f,  -1f, -1f, 1f, -1f, -1f, -1f,  1f, -1f, -1f},
													{1f, 1f, -1f,  1f, 1f, 1f, 1f, -1f, 1f,  1f, -1f, -1f},
													{1f, 1f, 1f,  -1f, 1f, 1f, -1f, -1f, 1f,  1f, -1f, 1f},
													{1f, -1f, -1f,  -1f, -1f, -1f, -1f, 1f, -1f,  1f, 1f, -1f}
												  };
	/**
	 * Only the first four pairs are read, since each face uses vertex indices 0..3; those corners
	 * get (0,0), (0,1), (1,0) and (1,1).
	 */
	private final static float texCorners[] = {
												0.0f, 0.0f, 0.0f, 1.0f, 
												1.0f, 0.0f, 1.0f, 1.0f, 
												0.0f, 0.0f, 0.0f, 1.0f, 
												1.0f, 0.0f, 1.0f, 1.0f, 
												0.0f, 0.0f, 0.0f, 1.0f, 
												1.0f, 0.0f, 1.0f, 1.0f, 
												0.0f, 0.0f, 0.0f, 1.0f, 
												1.0f, 0.0f, 1.0f, 1.0f, 
												0.0f, 0.0f, 0.0f, 1.0f, 
												1.0f, 0.0f, 1.0f, 1.0f, 
												0.0f, 0.0f, 0.0f, 1.0f, 
												1.0f, 0.0f, 1.0f, 1.0f
												};
	/**
	 * Each flag enables one face, taken in parameter order as faces 0..5; enabled faces start
	 * covered (13), and the rest stay -1 and are never drawn.
	 */
	public Cube(int index, boolean oben, boolean vorne, boolean links, boolean hinten, boolean rechts, boolean unten) {
		this.index = index;
		faceTextures = new int[6];
		faceStates = new int[6];
		pressed = new boolean[6];
		marked = new boolean[6];
		revealed = new boolean[6];
		for (initCounter = 0; initCounter < 6; initCounter++) {
			faceTextures[initCounter] = -1;
			faceStates[initCounter] = 13;
			pressed[initCounter] = false;
			marked[initCounter] = false;
			revealed[initCounter] = false;
			}
		if (oben) {
			faceTextures[0] = 13;
			}
		if (vorne) {
			faceTextures[1] = 13;
			}
		if (links) {
			faceTextures[2] = 13;
			}
		if (hinten) {
			faceTextures[3] = 13;
			}
		if (rechts) {
			faceTextures[4] = 13;
			}
		if (unten) {
			faceTextures[5] = 13;
			}
		}
	
	
 	/**
 	 * The green channel is rounded to the nearest step of 16; for example green=40 gives 2.5, which
 	 * rounds to 3.
 	 */
 	public static int sideOf(int red, int green, int blue, int alpha) {
 		return Math.round(green / 16f);
 		}
 	

 	/**
 	 * Reads red and blue in steps of 16. draw writes index%16 into red and index/16 into blue, at
 	 * about 15.9 per unit once read as 0..255. Example, index 37: red gives 5 and blue gives 2, so
 	 * zMajor true yields 2*16+5 = 37 and zMajor false yields 5*16+2 = 82.
 	 */
 	public static int cellIndex(int red, int green, int blue, int alpha) {
		return (GameControl.zMajor ? (Math.round(blue / 16f) * 16) + Math.round(red / 16f) : (Math.round(red / 16f) * 16) + Math.round(blue / 16f));
 		}
 	

	/**
	 * Needs a current GL context. GL reads these arrays from direct buffers in native byte order
	 * (4 bytes per float, 2 per short), and position(0) rewinds each buffer after it is filled.
	 */
	public static void loadBuffers(GL10 gl, Context context) {
		ByteBuffer byteBuf = ByteBuffer.allocateDirect(carte1Corners.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		carte1 = byteBuf.asFloatBuffer();
		carte1.put(carte1Corners);
		carte1.position(0);
		byteBuf = ByteBuffer.allocateDirect(carte2Corners.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		carte2 = byteBuf.asFloatBuffer();
		carte2.put(carte2Corners);
		carte2.position(0);
		byteBuf = ByteBuffer.allocateDirect(carte3Corners.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		carte3 = byteBuf.asFloatBuffer();
		carte3.put(carte3Corners);
		carte3.position(0);
		byteBuf = ByteBuffer.allocateDirect(carte4Corners.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		carte4 = byteBuf.asFloatBuffer();
		carte4.put(carte4Corners);
		carte4.position(0);
		byteBuf = ByteBuffer.allocateDirect(carte5Corners.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		carte5 = byteBuf.asFloatBuffer();
		carte5.put(carte5Corners);
		carte5.position(0);
		byteBuf = ByteBuffer.allocateDirect(carte6Corners.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		carte6 = byteBuf.asFloatBuffer();
		carte6.put(carte6Corners);
		carte6.position(0);
		cube = new FloatBuffer[6];
		for (loadCounter = 0; loadCounter < 6; loadCounter++) {
			byteBuf = ByteBuffer.allocateDirect(carteCorners[loadCounter].length * 4);
			byteBuf.order(ByteOrder.nativeOrder());
			cube[loadCounter] = byteBuf.asFloatBuffer();
			cube[loadCounter].put(carteCorners[loadCounter]);
			cube[loadCounter].position(0);
		}
		byteBuf = ByteBuffer.allocateDirect(texCorners.length * 4);
		byteBuf.order(ByteOrder.nativeOrder());
		texBuffer = byteBuf.asFloatBuffer();
		texBuffer.put(texCorners);
		texBuffer.position(0);
		// getTexture indexes texturen by face value, including display states up to 19.
		texturen = TextureLoader.loadTextures(gl, context);
		byteBuf = ByteBuffer.allocateDirect(indices.length * 2);
		byteBuf.order(ByteOrder.nativeOrder());
		indexBuffer = byteBuf.asShortBuffer();
		indexBuffer.put(indices);
		indexBuffer.position(0);
		}
	

	public void reset() {
		for (resetCounter = 0; resetCounter < 6; resetCounter++) {
			if (faceTextures[resetCounter] != -1) {
				// Present faces go back to covered (13), which also clears mines set by
				// placeMine. Absent faces stay -1.
				faceTextures[resetCounter] = 13;
				}
			// Display state and flags are cleared for every face, present or not; the GameControl
			// counters are left as they are.
			faceStates[resetCounter] = 13; 
			pressed[resetCounter] = false;
			marked[resetCounter] = false;
			revealed[resetCounter] = false; 
			}
		}
	
	
	public void draw(GL10 gl, boolean coloring) {
		// The half-red body (0x7fff is about 0.5 in fixed point) is drawn in both passes unless
		// hideCubeBody is set.
		if (!GameControl.hideCubeBody) {
			for (drawCounter = 0; drawCounter < 6; drawCounter++) {
				gl.glColor4x(0x7fff, 0, 0, 0xffff); 
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, cube[drawCounter]);
				gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, 4);
				}
			}
		// Textured pass: only present faces are drawn, each with the texture getTexture picks from
		// content or display state.
		if (!coloring) {
			if (faceTextures[0] >= 0) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, this.getTexture(0)); 
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, carte1);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBuffer);
				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
				}
			if (faceTextures[1] >= 0) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, getTexture(1)); 
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, carte2);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBuffer);
				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
				}
			if (faceTextures[2] >= 0) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, getTexture(2)); 
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, carte3);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBuffer);
				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
				}
			if (faceTextures[3] >= 0) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, getTexture(3)); 
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, carte4);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBuffer);
				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
				}
			if (faceTextures[4] >= 0) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, getTexture(4)); 
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, carte5);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBuffer);
				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
				}
			if (faceTextures[5] >= 0) {
				gl.glBindTexture(GL10.GL_TEXTURE_2D, getTexture(5)); 
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, carte6);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texBuffer);
				gl.glDrawElements(GL10.GL_TRIANGLES, indices.length, GL10.GL_UNSIGNED_SHORT, indexBuffer);
				}
		} else {
			// encode cube index and face number into the color for picking
			for (drawCounter = 0; drawCounter < 6; drawCounter++) {
				// glColor4x takes 16.16 fixed point, so each unit is 4080/65536 of full intensity;
				// face 3 gives green 12240, which reads back as about 47.6 and which sideOf
				// decodes to 3.
				gl.glColor4x( (index % 16 * 255 * 16), (drawCounter * 2 * 255 * 8), (index / 16 * 255 * 16), 0xffff); 
				gl.glVertexPointer(3, GL10.GL_FLOAT, 0, cube[drawCounter]);
				gl.glDrawArrays(GL10.GL_TRIANGLE_FAN, 0, 4);
				}
			}
		}
	

	public boolean isEnabled(int i) {
		return (i >= 0 && i < faceTextures.length) ? faceTextures[i] != -1 : false;
		}


	/**
	 * Writes content, not display state. Absent faces and mines are refused, so a neighbour count
	 * cannot overwrite a mine; the return value tells whether the write happened.
	 */
	public boolean setFaceState(int i, int t) {
		boolean v = false;
		if (i >= 0 && i < faceTextures.length && faceTextures[i] != -1 &&faceTextures[i] != 14) {
			faceTextures[i] = t;
			v = true;
			}
		return v;
		}


	/**
	 * Uncovers every unrevealed, unmarked present face and adds the non-mine ones to
	 * revealedCount. A marked face stays unrevealed; if it holds no mine, its display state
	 * becomes 19 and it is counted too. Mines keep value 14 here, and only reveal turns one into
	 * 15.
	 */
	public void revealCells() {
		for (revealCounter = 0; revealCounter < 6; revealCounter++) {
			if (!revealed[revealCounter]) {
				if (!marked[revealCounter]) {
					if (faceTextures[revealCounter] != -1) {
						revealed[revealCounter] = true;
						if (faceTextures[revealCounter] != 14 && faceTextures[revealCounter] != 15) {
							GameControl.revealedCount++;
							}
						}
				} else {
					if (faceTextures[revealCounter] != 14) {
						faceStates[revealCounter] = 19;
						GameControl.revealedCount++;
						}
					} 
				}
			}
		}

	public boolean isRevealed(int i) {
		return (i >= 0 && i < faceTextures.length) ? (faceTextures[i] != -1 ? revealed[i] : false): false;
		}


	/**
	 * Undoes press on every face (16 back to 13, 18 back to 17) and leaves other states unchanged.
	 */
	public void resetPressed() {
		for (releaseCounter = 0; releaseCounter < 6; releaseCounter++) {
			switch (faceStates[releaseCounter]) {
			case 16:
				faceStates[releaseCounter] = 13;
				break;
			case 18:
				faceStates[releaseCounter] = 17;
   				break;
   			}
   			pressed[releaseCounter] = false;
   			}
		}


	public boolean isMarked(int i) {
		return (i >= 0 && i < faceTextures.length) ? (faceTextures[i] != -1 ? marked[i] : false): false;
		}


	public int getFaceState(int i) {
		return (i >= 0 && i < faceTextures.length) ? (faceTextures[i] != -1 ? faceTextures[i] : -1): -1;
		}

	
	/**
	 * Returns -1 for a face that is out of range, absent or marked. An unrevealed mine becomes 15,
	 * and 15 is returned; any other content adds to revealedCount, sets gameState to 4 once
	 * targetCount is reached, and is returned. An already revealed face returns its value only if
	 * it is a count 1..12 (3 gives 3 again) and -1 otherwise.
	 */
	public int reveal(int i) {
		int c = -1;
		if (i >= 0 && i < faceTextures.length && faceTextures[i] != -1) {
			if (!revealed[i]) {
				if (!marked[i]) {
					if (faceTextures[i] == 14) {
						faceTextures[i] = 15;
						} else {
						GameControl.revealedCount++;
						if (GameControl.revealedCount == GameControl.targetCount) {
							GameControl.gameState = 4;
							}
						}
					revealed[i] = true;
					c = faceTextures[i];
					}
				} else {
				if (faceTextures[i] >= 1 && faceTextures[i] <= 12) {
					c = faceTextures[i];
					} 
				}
			}
		return c;
		}
	

	/**
	 * Returns false for a face that is out of range, absent or revealed. Otherwise it flips the
	 * mark, sets state 17 or 13 and moves markedCount by one; markSound flips on each toggle only
	 * while Board.musicEnabled is set.
	 */
	public boolean toggleMark(int i) {
		boolean v = true;
		if (i >= 0 && i < faceTextures.length) {
			if (faceTextures[i] != -1) { 
				if (!revealed[i]) {
					if (!marked[i]) {
						faceStates[i] = 17;
						marked[i] = true;
						GameControl.markedCount++;
					} else {
						faceStates[i] = 13;
						marked[i] = false;
						GameControl.markedCount--;
						}
					if (Board.musicEnabled) {
						GameControl.markSound = !GameControl.markSound;
						}
				} else {
					v = false;
					}
			} else {
				v = false;
				}
		} else {
			v = false;
			}
		return v;
		}
	

	/**
	 * Revealed faces are ignored; a marked face goes to 18 instead of 16, so that release and
	 * resetPressed can restore the mark.
	 */
	public void press(int i) {
		if (i >= 0 && i < faceTextures.length) {
			if (!revealed[i]) {
				if (!marked[i]) {
					faceStates[i] = 16;
					pressed[i] = true;
				} else {
					faceStates[i] = 18;
					pressed[i] = true;
					}
				}
			}
		}
	

	public void release(int i) {
		if (i >= 0 && i < faceTextures.length) {
			if (!revealed[i]) {
				if (!marked[i]) {
					faceStates[i] = 13;
					pressed[i] = false;
				} else {
					faceStates[i] = 17;
					pressed[i] = false;
					}
				}
			}
		}


	/**
	 * An out-of-range face falls back to the covered texture, texturen[13].
	 */
	public int getTexture(int i) {
		return (i >= 0 && i < faceTextures.length) ? (revealed[i] ? texturen[faceTextures[i]] : texturen[faceStates[i]]): texturen[13];
		}
	

	public int getDisplayState(int i) {
		return (i >= 0 && i < faceTextures.length) ? (revealed[i] ? faceTextures[i] : faceStates[i]): 13;
		}


	/**
	 * Returns true only when a new mine is placed; absent faces and faces already holding 14
	 * return false, so repeated calls on one face add at most one mine.
	 */
	public boolean placeMine(int i) {
		boolean v = false;
		if (i >= 0 && i < faceTextures.length) {
			if (faceTextures[i] != -1 && faceTextures[i] != 14) {
				faceTextures[i] = 14;
				v = true;
				}
			}
		return v;
		}
	
	}
