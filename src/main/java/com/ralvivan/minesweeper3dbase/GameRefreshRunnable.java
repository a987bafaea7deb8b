/*
 * Runs one display refresh tick for the game. It repaints the mode buttons, advances the clock
 * while gameState is 2, and pushes time, status and mine count to the display. On the first tick
 * after the state reaches 3 or 4, it stores any new record, reports the result and ends the game.
 * GameTimerRunnable posts it about every 99 ms through g.handler, and the static finished flag
 * keeps the end-of-game block to a single run.
 */
package com.ralvivan.minesweeper3dbase;

import com.ralvivan.minesweeper3dbase.board.BoardShapes;
import com.ralvivan.minesweeper3dbase.database.DatabaseService;
import com.ralvivan.minesweeper3dbase.player.PlayerManager;

class GameRefreshRunnable implements Runnable {
	
	final GameControl g;

	GameRefreshRunnable(GameControl g) {
		this.g = g;
	}

	@Override
	public void run() {

		//update mode indicator buttons.
		if(GameControl.pickButton!=null && GameControl.flagButton!=null) {
			// All mode buttons get their disabled look first, and then only the active one is lit,
			// so exactly one of pick and flag shows as enabled.
			GameControl.pickButton.setBackgroundResource(DrawableResources.mode_pick_disabled);
			GameControl.flagButton.setBackgroundResource(DrawableResources.mode_flag_disabled);
			if(GameControl.rotateButton!=null) GameControl.rotateButton.setBackgroundResource(DrawableResources.mode_rotate_disabled);
			if(GameControl.rotateEnabled && GameControl.rotateButton!=null) GameControl.rotateButton.setBackgroundResource(DrawableResources.mode_rotate_enabled);
			if(GameControl.flagMode) {
				GameControl.flagButton.setBackgroundResource(DrawableResources.mode_flag_enabled);
			} else {
				GameControl.pickButton.setBackgroundResource(DrawableResources.mode_pick_enabled);
			}
		}
		
		if(GameControl.gameState == 2) {
			// The clock advances only in state 2; in any other state elapsedTime keeps its last
			// value, which freezes the displayed time.
			GameControl.elapsedTime = System.currentTimeMillis() - GameControl.startTime;
		}

		//update display
		long timeInSeconds = GameControl.elapsedTime/1000;
		// Example: 12345 ms gives 12 seconds and 3 tenths.
		long timeInTenthsOfASecond = (GameControl.elapsedTime%1000)/100;
		GameControl.updateTimeDisplay(g, timeInSeconds, timeInTenthsOfASecond);
		GameControl.updateStatus(g, GameControl.pauseTime);

		GameControl.updateMineDisplay(g, GameControl.mineCount);

		//game finished?
		if((GameControl.gameState == 4 || GameControl.gameState == 3) && !GameControl.finished) {
			//ok, game state has been updated. handle.
			GameControl.finished = true;
			//game success
			if(GameControl.gameState == 4) {
				//did it break the record?
				if(GameControl.elapsedTime > 0 && GameControl.elapsedTime < g.bestTime) {

					// When GameTimerRunnable found no stored record it set bestTime to
					// Integer.MAX_VALUE, so any positive winning time beats it.
					g.bestTime = (int) GameControl.elapsedTime;

					// The record is saved under the player ID and this level's levelRecordsId,
					// with the time in milliseconds cast to int.
					DatabaseService.saveRecordWithToken(g.getApplicationContext(), PlayerManager.getPlayerID(g.getApplicationContext()), g.levelRecordsId, (int)GameControl.elapsedTime);
					
				}
			}

			//notify about game finished with success status and elapsed time.
			if(GameControl.gameState == 4)			
				android.analytics.Analytics.trackEvent("GameFinished", "SUCESS", 
						BoardShapes.shapeNames[g.boardShape] + "_" + BoardShapes.difficultyNames[g.difficulty],
						(int) GameControl.elapsedTime);
			else
				android.analytics.Analytics.trackEvent("GameFinished", "FAILURE", 
						BoardShapes.shapeNames[g.boardShape] + "_" + BoardShapes.difficultyNames[g.difficulty],
						(int) GameControl.elapsedTime);			

			// This runs after finished is set and the result is logged, so later ticks skip the
			// whole block.
			GameControl.endGame(g, true);

		}
	};

}
