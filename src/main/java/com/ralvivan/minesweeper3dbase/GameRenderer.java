package com.ralvivan.minesweeper3dbase;

import graphics.math.ArcBall;
import graphics.math.Matrix;
import graphics.math.Quaternion;
import graphics.math.TouchPoint;

import com.ralvivan.minesweeper3dbase.board.Board;
import com.ralvivan.minesweeper3dbase.board.Cube;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.view.MotionEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
Renderer of the game, where the 3D scene is rendered.
@file GameRenderer.java
*/
public class GameRenderer implements GLSurfaceView.Renderer {
	/** Turns drags on the screen into rotations; knows the screen size **/
	public static ArcBall arcBall = new ArcBall(640.0f, 480.0f);
	/** Current matrix **/
	public static float[] matrix = new float[16];
	/** Lock for the rotation matrices **/
	public static final Object rotationLock = new Object();
	/** Rotation saved when a drag starts **/
    public static Matrix dragStartRotation = new Matrix();
    /** Current rotation **/
    public static Matrix rotation = new Matrix();
    /** Rotation of the current drag **/
    public static Quaternion dragRotation = new Quaternion();
    /**
     * Direct 4-byte buffer that receives one RGBA pixel from glReadPixels. It is allocated in
     * onSurfaceCreated, so it is null until the first surface exists.
     */
    private ByteBuffer pixelBuffer;
    private int red = 0;
    private int green = 0;
    private int blue = 0;
    private int alpha = 0;
    private int lastPickCube = 0;
    private int lastPickSide = 0;
    private int pickedCube = 0;
    private int pickedSide = 0;
    private byte[] pixelBytes = new byte[4];
    /**
     * Offset added to both probe coordinates while searching for a non-black pixel. It grows by 10
     * after each empty probe.
     */
    private int probeOffset = 0;
    private int viewWidth = 0;
    private int viewHeight = 0;
    private Context context = null;

    /**
    Constructor which sets the internal context.
    @param m_context Context
    */
    public GameRenderer(Context m_context) {
		context = m_context;    
    }

    /**
    Resets both rotation matrices
    */
    public static void resetRotation() {
		// Both rotations are reset under the lock, so drag never sees one reset without the
		// other.
		synchronized (rotationLock) {
			dragStartRotation.reset();
			rotation.reset();
		}
	}
    
    /**
    Saves the current rotation and starts a drag at the given point
    @param point touched point
    */
    public static void startDrag(TouchPoint point) {
		synchronized(rotationLock) {
			// The drag start keeps the rotation current at touch-down, and drag composes
			// later drag rotations onto it.
			dragStartRotation.set(rotation);
		}
        arcBall.click(point);
    }
    
    /**
     * Probe pass, run each frame until the pick render first yields a non-black pixel. Finding one
     * sets pickInitialized, after which onDrawFrame picks at the touch point.
     */
    private void renderPickPass(GL10 gl) {
		gl.glDisable(GL10.GL_TEXTURE_2D);
		if(Board.fogEnabled) gl.glDisable(GL10.GL_FOG);
		
		GameControl.board.drawLevel(gl, matrix, GameControl.cameraX, GameControl.cameraY, GameControl.cameraAngle, GameControl.cameraZ, GameControl.pickRequested, GameControl.renderState);
		// Wraps the probe so it stays inside the view. With width 640 the x probe is
		// 320+probeOffset; when probeOffset reaches 320 it becomes -320, moving the probe to x 0.
		if(viewWidth/2+probeOffset >= viewWidth) probeOffset = -viewWidth/2;
		if(viewHeight/2+probeOffset >= viewHeight) probeOffset = -viewHeight/2;
		gl.glReadPixels(viewWidth/2+probeOffset, viewHeight/2+probeOffset, 1, 1, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixelBuffer);
		pixelBuffer.get(pixelBytes);
		pixelBuffer.position(0);
		// Java bytes are signed, so channels above 127 arrive negative and are brought back into
		// range by adding 256. Dividing by 8, rounded down, and multiplying by 8 drops the low
		// three bits, so 79 becomes 72 and 255 (read as -1) becomes 248.
		red = Math.floorDiv(pixelBytes[0], 8) * 8;
		green = Math.floorDiv(pixelBytes[1], 8) * 8;
		blue = Math.floorDiv(pixelBytes[2], 8) * 8;
		alpha = Math.floorDiv(pixelBytes[3], 8) * 8;
		if(red < 0) red += 256;
		if(green < 0) green += 256;
		if(blue < 0) blue += 256;
		if(alpha < 0) alpha += 256;
		if(red > 0) GameControl.redPickAvailable = true;
		else GameControl.redPickAvailable = false;

		// Fog and texturing are restored only after the readback, so the pick colors are drawn
		// flat.
		if(Board.fogEnabled) gl.glEnable(GL10.GL_FOG);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		// 0xFFFF is just under 1.0 in 16.16 fixed point. This restores a white, opaque current
		// color so the pick colors do not tint the textured pass.
		gl.glColor4x(0xFFFF, 0xFFFF, 0xFFFF, 0xFFFF);
		// Clears the pick image before anything visible is drawn.
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glLoadIdentity();
		
		// An all-zero pixel counts as a miss, matching the transparent black clear color, and the
		// probe moves on in the next frame.
		if(red == 0 && green == 0 && blue == 0 && alpha == 0) probeOffset += 10;
		else GameControl.pickInitialized = true;
    }
    

    /**
    Updates the current rotation by dragging to the given point
    @param point touched point
    */
    public static void drag(TouchPoint point) {
    	arcBall.drag(point, dragRotation);
		synchronized(rotationLock) {
			rotation.setRotation(dragRotation);
			rotation.multiply(rotation, dragStartRotation);
		}
    }

    @Override
    public void onDrawFrame(GL10 gl) {
		if (GameControl.board != null) {
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
	        gl.glLoadIdentity();
			// Until the probe finds the board, no touch is handled and the visible scene is not
			// drawn.
			if(!GameControl.pickInitialized) renderPickPass(gl); // initialization for pick render pass
		    else {
				synchronized(rotationLock) {
					// Copied under the lock because the static drag methods may rewrite rotation
					// concurrently.
					rotation.copyTo(matrix);
				}
	
				if (GameControl.pickRequested) {
					// Picking happens only in game states 1 and 2 and only for a touch that is not
					// cancelled. Otherwise the request is dropped below.
					if ((GameControl.gameState==1 || GameControl.gameState==2) && !GameControl.touchCancelled) { // pick render pass
						gl.glDisable(GL10.GL_TEXTURE_2D);
						if(Board.fogEnabled) gl.glDisable(GL10.GL_FOG);
		
						GameControl.board.drawLevel(gl, matrix, GameControl.cameraX, GameControl.cameraY, GameControl.cameraAngle, GameControl.cameraZ, GameControl.pickRequested, GameControl.renderState);

						if(Board.fogEnabled) gl.glEnable(GL10.GL_FOG);
						gl.glEnable(GL10.GL_TEXTURE_2D);
						// Reads the single pixel under the touch point after the flat, untextured
						// draw.
						gl.glReadPixels((int)GameControl.touchX, (int)GameControl.touchY, 1, 1, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixelBuffer);
						pixelBuffer.get(pixelBytes);
						pixelBuffer.position(0);
						// Same quantizing as in the probe pass. Cube therefore receives only
						// multiples of 8 per channel.
						red = Math.floorDiv(pixelBytes[0], 8) * 8;
						green = Math.floorDiv(pixelBytes[1], 8) * 8;
						blue = Math.floorDiv(pixelBytes[2], 8) * 8;
						alpha = Math.floorDiv(pixelBytes[3], 8) * 8;
						if(red < 0) red += 256;
						if(green < 0) green += 256;
						if(blue < 0) blue += 256;
						if(alpha < 0) alpha += 256;
						
						pickedCube = Cube.cellIndex(red, green, blue, alpha);
						pickedSide = Cube.sideOf(red, green, blue, alpha);
						
						// Without a pending mark, the previous highlight is removed. With one,
						// only a press or a move places it; for other actions the request stays
						// pending.
						if(!GameControl.markRequested) GameControl.board.releaseCell(lastPickCube, lastPickSide);
						else if(GameControl.touchAction == MotionEvent.ACTION_DOWN || GameControl.touchAction == MotionEvent.ACTION_MOVE) { // render marked cell
							 GameControl.board.pressCell(pickedCube, pickedSide);
							 GameControl.markRequested = false;
						}
						
						// A tap counts only when the release lands on the same cell as the
						// previous pick.
						if(GameControl.touchAction == MotionEvent.ACTION_UP && pickedCube == lastPickCube && pickedSide == lastPickSide) { // touch down and up inside board
							if(GameControl.flagMode) {
								GameControl.board.toggleFlag(pickedCube, pickedSide);
								// Resetting makes the stored last pick 0,0, so a further release
								// on this cell does not toggle the flag again, unless the cell is
								// 0,0.
								pickedCube = 0;
								pickedSide = 0;
							}
							else GameControl.board.openCell(pickedCube, pickedSide);
						}
						
						if(!GameControl.touchCancelled) {
							lastPickCube = pickedCube;
							lastPickSide = pickedSide;
						}
						// clear color and z-buffer to black/far
						gl.glColor4x(0xFFFF, 0xFFFF, 0xFFFF, 0xFFFF);
						gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
						gl.glLoadIdentity();
					}
					if(GameControl.touchCancelled) GameControl.touchCancelled = false;
		
					// Always cleared, so a request made outside the allowed states is discarded,
					// not deferred.
					GameControl.pickRequested = false;
				}
				
				if(!GameControl.markRequested && GameControl.touchCancelled) {
					GameControl.board.releaseCell(lastPickCube, lastPickSide);
					// -1 matches no cell, so the next release cannot count as a tap on the old
					// cell.
					lastPickCube = -1;
					lastPickSide = -1;
				}
	
				// board is a shared static, so it is checked again before the visible draw.
				if (GameControl.board != null) { // render level
					GameControl.board.drawFog(gl);
					GameControl.board.drawLevel(gl, matrix, GameControl.cameraX, GameControl.cameraY, GameControl.cameraAngle, GameControl.cameraZ, GameControl.pickRequested, GameControl.renderState);
				}
			}
		}
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        // Guards the aspect ratio below against division by zero.
        if(height == 0) height = 1;
        viewWidth = width;
        viewHeight = height;

		// Set viewport
		gl.glViewport(0, 0, width, height);
		
		// Set perspective
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
        // 45 degree vertical field of view, with a depth range of 1 to 100.
        GLU.gluPerspective(gl, 45.0f, (float)width / (float)height, 1, 100);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
        
        // Update screen bounds
        arcBall.setBounds(width, height);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // Native-order direct buffer for the one-pixel readback.
        pixelBuffer = ByteBuffer.allocateDirect(4);
        pixelBuffer.order(ByteOrder.nativeOrder());

        // Set the background frame color
        gl.glShadeModel(GL10.GL_FLAT);
        // Clears to all-zero RGBA, which the pick code treats as no hit.
        gl.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        gl.glClearDepthf(1.0f);
        gl.glEnable(GL10.GL_DEPTH_TEST);
        gl.glDepthFunc(GL10.GL_LEQUAL);
        
        gl.glEnable(GL10.GL_CULL_FACE);
        gl.glCullFace(GL10.GL_BACK);
        gl.glFrontFace(GL10.GL_CCW);
        
        gl.glDisable(GL10.GL_FOG);
        gl.glDisable(GL10.GL_LIGHTING);
        gl.glDisable(GL10.GL_BLEND);
        // With dithering off, the drawn pick colors stay exact for the readback.
        gl.glDisable(GL10.GL_DITHER);
        gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
        
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glEnable(GL10.GL_TEXTURE_2D);

		// The rotation restarts with each new surface, and matrix is refreshed from it.
		dragStartRotation.reset();
		rotation.reset();
		rotation.copyTo(matrix);
		
	    // Loaded on every surface creation, because a new GL context does not keep objects from
	    // the previous one.
	    Cube.loadBuffers(gl, context);
    }
}
