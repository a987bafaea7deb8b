package com.ralvivan.minesweeper3dbase;

import android.content.Intent;
import android.view.View;

/**
OnClickListener which starts GameControl with easy difficulty.
@file DifficultyEasyListener.java
*/
class DifficultyEasyListener implements View.OnClickListener {
	final DifficultySelect difficultySelect;
	
	/**
	Constructor which initializes the listener.
	@param m_difficultySelect the appertaining activity
	*/
	DifficultyEasyListener(DifficultySelect m_difficultySelect) {
		difficultySelect = m_difficultySelect;
	}
	
	/**
	Starts the next activity.
	@param v view invoking the listener
	*/
	@Override
	public void onClick(View v) {
		// The extra keys must match the ones the game activity looks up. This listener sends
		// difficulty 0, and the medium listener sends 1.
		Intent gameIntent = new Intent(difficultySelect, GameControl.class);
		gameIntent.putExtra("level_type", DifficultySelect.boardType);
		gameIntent.putExtra("level_difficulty", 0);
		difficultySelect.startActivity(gameIntent);
		// Runs after the launch, so a levelType outside boardNames throws only after the game has
		// already started.
		android.analytics.Analytics.trackPageView("/DifficultySelect/" + BoardSelect.boardNames[DifficultySelect.boardType] + "/Easy");
	}
}
