/*
 * Leaves flag mode, so taps go back to picking, when clicked while gameState is 1 or 2; otherwise
 * the click is ignored.
 */
package com.ralvivan.minesweeper3dbase;

import android.view.View;

class FlagOffClickListener implements View.OnClickListener {
	
	final GameControl g;
	
	FlagOffClickListener(GameControl g) {
		this.g = g;
	}

	@Override
	public void onClick(View v) {
		if(GameControl.gameState == 1 || GameControl.gameState == 2) {
			GameControl.flagMode = false;
		}
	}

}
