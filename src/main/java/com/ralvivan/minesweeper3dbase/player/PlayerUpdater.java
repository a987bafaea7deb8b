package com.ralvivan.minesweeper3dbase.player;

import android.content.Context;

public class PlayerUpdater {

	/* Indicate if player service is running or not */
	static private boolean started = true;
	
	/* Connection error count */
	static private int errorCount = 0;
	
	/* Update cycles since the last stats refresh */
	static int vTryUploadRetry = 3;
    		
	/* Keeps the update thread running */
	static boolean mUpdatePlayerThreadKeepRunning = false;
	
	/* Application context */
	static Context mContext = null;
    
	/* Player ID */
	static int mPlayerId = 0;
	
	/* Last upload result, also set when stats have to be refreshed */
	static boolean uploadRecordCount = false;
	
    static final Runnable mUpdatePlayer = new PlayerUpdateTask();
    
	/**
	 * Thread Start
	 * 
	 * Starts the player update thread once.
	 */
	static public void start(Context context, boolean reset) {
		
		mContext = context;
		
		if (mUpdatePlayerThreadKeepRunning == false) {
			mUpdatePlayerThreadKeepRunning = true;
		    Thread t = new Thread(null, mUpdatePlayer, "PlayerThread");
		    t.start();
		}
		
		return;
	}

}
