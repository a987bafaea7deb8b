/*
 * Starts a game on the board type held in DifficultySelect.boardType at difficulty 2, the index
 * ScoreLoadTask also reads as hard. It then logs a page view that names the board and Hard.
 */
package com.ralvivan.minesweeper3dbase;

import android.content.Intent;
import android.view.View;

class HardLevelClickListener implements View.OnClickListener {

	final DifficultySelect ds;
	
	HardLevelClickListener(DifficultySelect ds) {
		this.ds = ds;
	}
	
	@Override
	public void onClick(View v) {
		// start a game with the correct difficulty/board selected
		Intent i = new Intent(ds, GameControl.class);
		i.putExtra("level_type", DifficultySelect.boardType);
		i.putExtra("level_difficulty", 2);
		ds.startActivity(i);
		
		// track the selected difficulty
		android.analytics.Analytics.trackPageView("/DifficultySelect/" + BoardSelect.boardNames[DifficultySelect.boardType]
		                                                                  + "/Hard");
		
	}

}
