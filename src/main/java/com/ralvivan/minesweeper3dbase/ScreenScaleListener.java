package com.ralvivan.minesweeper3dbase;

import android.view.ScaleGestureDetector;

/**
Scale gesture listener which manipulates the zoom level of the camera.
@file ScreenScaleListener.java
*/
class ScreenScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
	final ScreenView screenView;
	
	/**
	Constructor which initializes the listener.
	@param m_screenView the appertaining ScreenView
	*/
	ScreenScaleListener(ScreenView m_screenView) {
		super();
		screenView = m_screenView;
	}
	
	/**
	Modifies the zoom level by taking the current factor.
	@param detector to detect scale 
	@return true if scale event has been used
	*/
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Dividing by the factor moves the camera closer as the fingers spread: a factor of 2
        // halves cameraZ.
        screenView.cameraZ /= detector.getScaleFactor();
        // Clamped to cameraDistance at the low end and cameraOffset at the high end.
        screenView.cameraZ = Math.max(ScreenView.cameraDistance, Math.min(screenView.cameraZ, ScreenView.cameraOffset));
        GameControl.cameraZ = screenView.cameraZ;
        
        screenView.invalidate();
        // Returning true makes the detector take the current span as the base for the next factor.
        return true;
    }
}
