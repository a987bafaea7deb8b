/*
 * Sets up the local player and pushes locally pending records to the score server. initPlayer
 * takes the stored player id for this game package, or a device id saved on first run, lets
 * PlayerManager create the player from the server when the database has no user, then returns the
 * id from getPlayerID and optionally refreshes stats. uploadRecords walks
 * DatabaseService.listRecords, sends each row through PlayerManager.uploadItem and marks sent rows
 * with status 1. PlayerUpdateTask calls both on each cycle.
 */
package com.ralvivan.minesweeper3dbase.player;

import android.app.backup.BackupManager;
import android.content.Context;
import android.database.Cursor;

import com.ralvivan.minesweeper3dbase.database.DatabaseService;
import com.ralvivan.minesweeper3dbase.common.AppLog;
import com.ralvivan.minesweeper3dbase.common.AppMode;

public class PlayerSync {

	static private int cachedPlayerId = -1;
	static private int lastSyncedId = -1;
	
	/**
	 * Init Player 
	 * 
	 * Init current player.
	 * 
	 * @param context
	 * @param instantInitPlayer
	 * @param instantGetRecords
	 * @param instantGetCountryTopPlayers
	 * @return
	 */
	static public int initPlayer(Context context, String instantInitPlayer, String instantGetRecords, String instantGetCountryTopPlayers) {
    	// Init player
		String userId = android.playerdata.PlayerStore.getPlayerId(context, AppMode.getGamePackage());
		// An empty stored id means first run: the device id becomes the player id, is saved, and
		// BackupManager.dataChanged asks for a backup of the changed data.
		if (userId.length() == 0) {
			userId = android.deviceid.DeviceId.get(context);
			android.playerdata.PlayerStore.setPlayerId(context, AppMode.getGamePackage(), userId);
			new BackupManager(context).dataChanged();
		}
		
		// Look for an existing user
		PlayerManager.initPlayer(context, instantInitPlayer, userId);

		// Reads the cached id or the first user row; it stays 0 if creation failed, which makes
		// the caller retry.
		int playerId = PlayerManager.getPlayerID(context);
		
		AppLog.info("[PlayerSync]", "initPlayer - id=" + playerId);
		
		// A null URL skips the refresh; true makes the stats request carry user_id.
		if (instantGetRecords != null) {
			PlayerStats.updateStats(context, instantGetRecords, true);
		}
		
		return playerId;
	}
	
	/**
	 * Upload records
	 * 
	 * Upload new records to the internet
	 * 
	 * @param context
	 * @param instantUploadItem
	 * @param version
	 * @return
	 */
	static public boolean uploadRecords(Context context, String instantUploadItem, int version) {
		
		Cursor cursor = DatabaseService.listRecords(context);
    	
		boolean recordSendResult = false;
		
		if (cursor != null) {
			
			// Check for records to be send
			if (cursor.getCount() > 0) {
            	
				AppLog.info("[PlayerSync]", "uploadRecords - " + cursor.getCount() + " records to be sent");
            	
            	// Send records
            	while (cursor.moveToNext()) {
            		
            		// Upload a record
            		int recordId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                	// Each row is sent with type 0, its user_id as index and its record_upload
                	// column as the hash.
                	recordSendResult = PlayerManager.uploadItem(context, instantUploadItem, 
            				0, 
            				cursor.getInt(cursor.getColumnIndexOrThrow("user_id")), 
            				cursor.getInt(cursor.getColumnIndexOrThrow("level_id")), 
            				cursor.getInt(cursor.getColumnIndexOrThrow("record_value")),
            				version,
            				cursor.getString(cursor.getColumnIndexOrThrow("record_upload")));
            		
            		// Mark record as being sent
            		if (recordSendResult) {
            			// Only rows the server accepted are marked 1; failed rows keep their
            			// status.
            			DatabaseService.setRecordStatus(context, recordId, 1L);
            		}
            		
            		AppLog.info("[PlayerSync]", "uploadRecords - id=" + recordId + " result=" + recordSendResult);
            	}
        		
			} else {
				AppLog.info("[PlayerSync]", "uploadRecords - no records to upload");
			}
    		
			cursor.close();
		} else {
			AppLog.warning("[PlayerSync]", "uploadRecords - failed to fetch pending records");
		}
    	
		// Holds the result of the last row only: with three rows where the first succeeds and the
		// last fails it returns false, and no rows or a null cursor also give false.
		return recordSendResult;
	}
}
