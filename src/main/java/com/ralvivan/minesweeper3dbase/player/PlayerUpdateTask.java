/*
 * Body of PlayerUpdater's background thread, which reads and writes PlayerUpdater's
 * package-private static fields, so start must set mContext before the thread runs. Every 60
 * seconds, while a connection is available, it initialises the player until a nonzero id is
 * returned, uploads pending records, then refreshes stats.
 */
package com.ralvivan.minesweeper3dbase.player;

import com.ralvivan.minesweeper3dbase.common.AppLog;

final class PlayerUpdateTask implements Runnable {
	  /**
	   * Main Running Loop
	   * 
	   * Check every minute for pending records and send them online.
	   */
	    @Override
	    public void run() {
	    	
	        // An interrupt during the sleep lands in the empty catch and ends the thread.
	        try {
	        	
	        	// Clearing this flag stops the loop only after the current sleep.
	        	while (PlayerUpdater.mUpdatePlayerThreadKeepRunning) {
	        		
	   				if (android.connection.Connection.isAvailable(PlayerUpdater.mContext) == true) {
	    					
	   					AppLog.info("[PlayerThread]", "mUpdatePlayer - updating records");
	
	   					// Init player IDs
	   					if (PlayerUpdater.mPlayerId == 0) {
	   						PlayerUpdater.mPlayerId = PlayerSync.initPlayer(PlayerUpdater.mContext, "http://scores.example/modules/android/player.php", "http://scores.example/modules/android/records.php", "http://scores.example/modules/android/name.php");
	   					}
	   					
	   					// Upload records
						PlayerUpdater.uploadRecordCount = PlayerSync.uploadRecords(PlayerUpdater.mContext, "http://scores.example/modules/android/upload.php", 1);
						
						// Refresh stats after a successful upload or every 3 cycles
						PlayerUpdater.vTryUploadRetry = PlayerUpdater.vTryUploadRetry + 1;
						// The counter starts at 3, so the first cycle refreshes; after that a
						// failed upload refreshes only every third cycle, counter 1, 2, then 3.
						if (PlayerUpdater.uploadRecordCount || PlayerUpdater.vTryUploadRetry >= 3) {
							AppLog.info("[PlayerThread]", "mUpdatePlayer - refreshing player stats");
							// Forcing true makes the following updateStats call send user_id;
							// otherwise it sends an empty body.
							PlayerUpdater.uploadRecordCount = true;
							PlayerUpdater.vTryUploadRetry = 0;
						}
						
						// Update player stats
						PlayerStats.updateStats(PlayerUpdater.mContext, "http://scores.example/modules/android/records.php", PlayerUpdater.uploadRecordCount);
	   				} else {
	   					AppLog.warning("[PlayerThread]", "mUpdatePlayer - no internet connection");
	   				}
	        		
	        		// Sleep
	        		Thread.sleep(60000);
	        	}
	        	        	
	        } catch (InterruptedException e) {
	        }
	
			return;
	    }
}
