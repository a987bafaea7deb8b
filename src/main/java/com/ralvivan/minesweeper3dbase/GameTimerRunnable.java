/*
 * Background loop that posts refreshRunnable to g.handler and sleeps 99 ms while
 * GameControl.running is true, giving about ten display updates a second. Before looping, it loads
 * the level's best time once.
 */
package com.ralvivan.minesweeper3dbase;

import com.ralvivan.minesweeper3dbase.database.DatabaseService;

class GameTimerRunnable implements Runnable {

	final GameControl g;
	
	GameTimerRunnable(GameControl g) {
		this.g = g;
	}

	@Override
	public void run() {
		try {				
			
			// A value of -2 marks the best time as not yet loaded. A database result of -1 (no
			// record) becomes Integer.MAX_VALUE, so any winning time compares lower.
			if(g.bestTime==-2) {
				//update best time with information from scores database.
				g.bestTime = DatabaseService.bestRecord(g.getApplicationContext(), g.levelRecordsId);
				if(g.bestTime==-1) g.bestTime = Integer.MAX_VALUE;
			}

			//spin until game ends.
			while(GameControl.running) {
				g.handler.post(g.refreshRunnable);
				// An interrupt during the sleep leaves the loop through the catch below and stops
				// further refreshes.
				Thread.sleep(99L);
			}

		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}
