/*
 * Leaves the pause screen. It hides the resume button, shows the pick, flag and optional rotate
 * buttons, hides the pause panel, clears the overlay tint and pause menu, and finally calls
 * startTimers.
 */
package com.ralvivan.minesweeper3dbase;

import android.graphics.Color;
import android.view.View;

class ResumeClickListener implements View.OnClickListener {
	
	final GameControl g;
	
	ResumeClickListener(GameControl g) {
		this.g = g;
	}

	@Override
	public void onClick(View v) {
		//resume the game
		GameControl.resumeButton.setVisibility(View.INVISIBLE);
		GameControl.pickButton.setVisibility(View.VISIBLE);
		GameControl.flagButton.setVisibility(View.VISIBLE);
		// The rotate button may be absent, so it alone is null-checked.
		if(GameControl.rotateButton!=null) GameControl.rotateButton.setVisibility(View.VISIBLE);
		GameControl.pausePanel.setVisibility(View.GONE);
		g.pauseOverlay.setBackgroundColor(Color.TRANSPARENT);
		g.hidePauseMenu();
		g.startTimers();
	}

}
