package com.ralvivan.minesweeper3dbase;

import android.content.Intent;
import android.view.View;

/**
OnClickListener which starts GameControl with medium difficulty.
@file DifficultyMediumListener.java
*/
class DifficultyMediumListener implements View.OnClickListener {
	final DifficultySelect difficultySelect;
	
	/**
	Constructor which initializes the listener.
	@param m_difficultySelect the appertaining activity
	*/
	DifficultyMediumListener(DifficultySelect m_difficultySelect) {
		difficultySelect = m_difficultySelect;
	}
	
	/**
	Starts the next activity.
	@param v view invoking the listener
	*/
	@Override
	public void onClick(View v) {
		// The extra keys must match the ones the game activity looks up. This listener sends
		// difficulty 1, and the easy listener sends 0.
		Intent gameIntent = new Intent(difficultySelect, GameControl.class);
		gameIntent.putExtra("level_type", DifficultySelect.boardType);
		gameIntent.putExtra("level_difficulty", 1);
		difficultySelect.startActivity(gameIntent);
		// Runs after the launch, so a levelType outside boardNames throws only after the game has
		// already been started.
		android.analytics.Analytics.trackPageView("/DifficultySelect/" + BoardSelect.boardNames[DifficultySelect.boardType] + "/Medium");
	}
}
