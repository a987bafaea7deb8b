/*
 * Fetches per-level record statistics from a score server and stores each parsed line through
 * DatabaseService.recordStats. The three-argument overload looks up the current player id with
 * PlayerManager.getPlayerID and hands it to the four-argument overload, which does the request and
 * parsing. The reply is expected as lines separated by "<br>", each holding seven "##"-separated
 * fields.
 */
package com.ralvivan.minesweeper3dbase.player;

import android.content.Context;

import com.ralvivan.minesweeper3dbase.database.DatabaseService;
import com.ralvivan.minesweeper3dbase.common.AppLog;

import net.http.WebRequest;

public class PlayerStats {

	/**
	 * Update Stats
	 * 
	 * Update levels stats by players within a country or generic.
	 * 
	 * @param context
	 * @param parseRecords
	 * @param playerId
	 * @param playerHoldersCountry
	 */
	static public void updateStats(Context context, String parseRecords, String playerId, boolean playerHoldersCountry) {
    	
		String vContentRecords = "";
		// The flag chooses the request body, user_id=<id> when true and an empty body otherwise,
		// and is also handed on to recordStats for every stored line.
		if (playerHoldersCountry) {
			vContentRecords = WebRequest.send(parseRecords, "user_id=" + playerId);
		} else {
			vContentRecords = WebRequest.send(parseRecords, "");
		}
		
    	// A reply starting with "error" is only logged, so nothing is stored for this call.
    	if (vContentRecords.startsWith("error")) {
    		AppLog.warning("[PlayerStats]", "updateStats - http error: " + vContentRecords);
    		return;
    	}
    	
    	if (vContentRecords.length() > 0) {
    		// Split records
            String[] strings = vContentRecords.split("<br>");
            for (int i = 0; i < strings.length; i++) {
            	// Split details
            	String[] values = strings[i].split("##");
            	
            	// A line without exactly seven fields, or a null context, is logged and skipped
            	// while the loop goes on; for example "3##1##120##42##Some_Name##5##77" gives
            	// level 3, rank "1", value 120, user 42, login "Some Name", country 5, record 77.
            	if (context != null && values.length == 7) {
            		
            		int level =  Integer.valueOf(values[0]);
            		String rank =  values[1];
            		String recordValue =  values[2];
            		String userId =  values[3];
            		String userLogin =  values[4].replace("_", " ");
            		String userCountry =  values[5];
            		String recordId =  values[6];

            		// Update base value
            		if (recordValue.equals("-") == false) {
            			AppLog.info("[PlayerStats]", "updateStats - level=" + level + " rank=" + rank + " record_id=" + recordId + " wscore=" + recordValue + " wid=" + userId + " wlogin=" + userLogin + " wcountry=" + userCountry);
            			DatabaseService.recordStats(context, level, rank, recordId, Long.valueOf(recordValue), Long.valueOf(userId), userLogin, Long.valueOf(userCountry), playerHoldersCountry);
            		}
            		
            	} else {
            		AppLog.warning("[PlayerStats]", "updateStats - length error: " + strings[i]);
            	}
          
            }
    	} else {
    		AppLog.warning("[PlayerStats]", "updateStats - no stats available");
    	}
		
		return;
	}

	/**
	 * Update Stats
	 * 
	 * Update levels stats by players within a country or generic.
	 * 
	 * @param context
	 * @param parseRecords
	 * @param playerHoldersCountry
	 */
	static public void updateStats(Context context, String parseRecords, boolean playerHoldersCountry) {
    	
		// The id is 0 when no user row exists, and it is then sent as user_id=0.
		int playerId = PlayerManager.getPlayerID(context);
		
		PlayerStats.updateStats(context, parseRecords, "" + playerId, playerHoldersCountry);
		
		return;
	}
}
