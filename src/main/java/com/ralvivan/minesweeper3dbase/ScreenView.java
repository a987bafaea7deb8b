/*
 * GL surface view that draws with GameRenderer and turns touches into shared GameControl state for
 * the game loop. ACTION_DOWN starts a drag at the touch point and records the pointer. ACTION_MOVE
 * becomes a drag only past a 15-pixel threshold, and only then updates the renderer. ACTION_UP
 * notifies the touch handler and records the release point. All of this is skipped while
 * GameControl.touchLocked is set, and pinch gestures go to a ScaleGestureDetector first.
 */
package com.ralvivan.minesweeper3dbase;

import graphics.math.TouchPoint;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

public class ScreenView extends GLSurfaceView {
	/**
	 * Static camera settings shared across instances. cameraZ takes its start value from
	 * cameraDistance when the view is created.
	 */
	public static float cameraDistance = -21;
	public static float cameraOffset = -16;
	float cameraZ = cameraDistance;
	private ScaleGestureDetector scaleDetector;

	private float touchX;
	private float touchY;

	private float downX = 0.0f, downY = 0.0f;

	private TouchPoint touchPoint = new TouchPoint(0.0f, 0.0f);

	public ScreenView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchX = 0;
		touchY = 0;
		// Asks for an 8-bit RGBA color buffer, a 16-bit depth buffer and no stencil buffer.
		setEGLConfigChooser(8, 8, 8, 8, 16, 0);

		// A translucent format plus z-order on top lets transparent pixels show the window content
		// behind the surface.
		getHolder().setFormat(PixelFormat.TRANSLUCENT);

		setZOrderOnTop(true);

		setRenderer(new GameRenderer(context));
		setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

		scaleDetector = new ScaleGestureDetector(getContext(),
				new ScreenScaleListener(this));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The raw action is stored even while touch is locked, so the game can still see the
		// latest action.
		GameControl.touchAction = event.getAction();

		if (!GameControl.touchLocked) {
			// The scale detector gets every event before the single-finger handling, so a pinch
			// also passes through the drag logic below.
			scaleDetector.onTouchEvent(event);

			touchX = event.getX();
			touchY = event.getY();

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downX = touchX;
				downY = touchY;

				touchPoint.x = touchX;
				touchPoint.y = touchY;

				// The renderer gets the press point to start a drag. dragging is reset so that a
				// tap stays a tap until the threshold is passed.
				GameRenderer.startDrag(touchPoint);

				GameControl.touchStarted = true;
				GameControl.touchUpdated = true;
				GameControl.dragging = false;

				// Pointer position with the origin at the bottom left
				GameControl.pointerX = event.getX();
				GameControl.pointerY = getHeight() - event.getY();

				break;
			case MotionEvent.ACTION_MOVE:
				touchPoint.x = touchX;
				touchPoint.y = touchY;

				// Counts as a drag once the finger moved more than 15 pixels
				if (!GameControl.dragging)
					if ((Math.abs(touchX - downX) > 15)
							|| (Math.abs(touchY - downY) > 15))
						GameControl.dragging = true;

				// Below the threshold, moves are ignored, so small finger jitter during a tap does
				// not move the scene.
				if (GameControl.dragging)
					GameRenderer.drag(touchPoint);
				break;
			case MotionEvent.ACTION_UP:
				// Only game states 3 and 4 clear the drag flag on release. In other states it
				// stays set until the next ACTION_DOWN resets it.
				if (GameControl.gameState == 3 || GameControl.gameState == 4)
					GameControl.dragging = false;

				if (GameControl.touchHandler != null)
					GameControl.touchHandler.onTouchUp();

				GameControl.touchUpdated = true;

				GameControl.pointerX = event.getX();
				// As on press, Y is flipped against the view height, so an up at y=100 on a
				// 800-pixel view gives pointerY 700.
				GameControl.pointerY = getHeight() - event.getY();

				break;
			}
		}
		// Returning true consumes every event, so this view keeps getting the MOVE and UP events
		// that follow a DOWN, locked or not.
		return true;
	}
}
