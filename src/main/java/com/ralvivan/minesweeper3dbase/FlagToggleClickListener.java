/*
 * Flips between flag and pick mode, only while gameState is 1 or 2; GameRefreshRunnable repaints
 * the mode buttons from flagMode on its next tick.
 */
package com.ralvivan.minesweeper3dbase;

import android.view.View;

class FlagToggleClickListener implements View.OnClickListener {
	
	final GameControl g;
	
	FlagToggleClickListener(GameControl g) {
		this.g = g;
	}

	@Override
	public void onClick(View v) {
		if(GameControl.gameState == 1 || GameControl.gameState == 2) {
			GameControl.flagMode = !GameControl.flagMode;
		}
	}

}
