package com.ralvivan.minesweeper3dbase.player;

import android.content.Context;
import android.database.Cursor;

import com.ralvivan.minesweeper3dbase.ArrayResources;
import com.ralvivan.minesweeper3dbase.database.DatabaseService;
import com.ralvivan.minesweeper3dbase.common.AppLog;

public class PlayerManager {

	static private int playerId = 0;
	static private String playerName = "";
	static private String playerPassword = "";
	static private int countryId = 0;
	static private String lastError = "";

	/**
	 * Get Player ID
	 * 
	 * Get current player Id.
	 * 
	 * @param context
	 * @return
	 */
	static public int getPlayerID(Context context) {
		
		// Check if player id is correct
		if (playerId == 0) {
			Cursor cursor = DatabaseService.listUsers(context);

			// Look for player
			playerId = 0;
			if (cursor != null ) {
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					playerId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
				}
				cursor.close();
			}
			
			AppLog.info("[PlayerManager]", "getPlayerID - " + playerId);
		}
		
		return playerId;
	}

	/**
	 * Get Player Name
	 * 
	 * Return current player name.
	 * 
	 * @param context
	 * @return
	 */
	static public String getPlayerName(Context context) {
		
		// Check if player name is correct
		if (playerName.length() > 0) {
			return playerName;
		}
		
        Cursor cursor = DatabaseService.listUsers(context);

        playerName = "";
        if (cursor != null ) {
 
        	// Search the current player
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				playerName = cursor.getString(cursor.getColumnIndexOrThrow("user_login"));
			}
			
			cursor.close();
		}
        
        AppLog.info("[PlayerManager]", "getPlayerName - " + playerName);
		
		return playerName;
	}
	
	/**
	 * Update Player Name
	 * 
	 * Update current player name.
	 * 
	 * @param userUrl
	 * @param userId
	 * @param userLogin
	 * @param userToken
	 * @return
	 */
	static public String updateLogin(String userUrl, int userId, String userLogin, String userToken) {
		String ret = PlayerRequests.sendLoginRequest(userUrl, userId, userLogin, userToken);
		if (ret.startsWith("error") == false) {
			playerName = "";
		}
		return ret;
	}

	/**
	 * Update Player Password
	 * 
	 * Update current player password.
	 * 
	 * @param userUrl
	 * @param userId
	 * @param userPassword
	 * @param userToken
	 * @return
	 */
	static public String updatePassword(String userUrl, int userId, String userPassword, String userToken) {
		String ret = PlayerRequests.sendPasswordRequest(userUrl, userId, userPassword, userToken);
		if (ret.startsWith("error") == false) {
			playerPassword = "";
		}
		return ret;
	}

	/**
	 * Update Player Country
	 * 
	 * Update current player country.
	 * 
	 * @param userUrl
	 * @param userId
	 * @param userCountry
	 * @param userToken
	 * @return
	 */
	static public String updateCountry(String userUrl, int userId, String userCountry, String userToken) {
		String ret = PlayerRequests.sendCountryRequest(userUrl, userId, userCountry, userToken);
		if (ret.startsWith("error") == false) {
			countryId = 0;
		}
		return ret;
	}
	
	/**
	 * Reset data
	 */
	static public void reset() {
		playerId = 0;
		playerName = "";
		playerPassword = "";
		countryId = 0;		
	}
	
	/**
	 * Create New Player
	 * 
	 * Create a new player into the database.
	 * 
	 * @param context
	 * @param userUrl
	 * @param userId
	 */
	static public void initPlayer(Context context, String userUrl, String userId) {
		
		Cursor cursor = DatabaseService.listUsers(context);
		
        if (cursor != null ) {
         	if (cursor.getCount() > 0) {
         		AppLog.info("[PlayerManager]", "initPlayer - player already exists");
         	} else {
         		AppLog.info("[PlayerManager]", "initPlayer - create a new player");
         		PlayerCreator.createPlayer(context, userUrl, userId);
         	}	
         	 
        	cursor.close();
        }
	}
	
	/**
	 * Get Player Password
	 * 
	 * Return current player password.
	 * 
	 * @param context
	 * @return
	 */
	static public String getPlayerPassword(Context context) {
		
		// Check if player password is correct
		if (playerPassword.length() > 0) {
			return playerPassword;
		}
		
        Cursor cursor = DatabaseService.listUsers(context);

        playerPassword = "";
        if (cursor != null ) {
 
        	// Search the current player
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				playerPassword = cursor.getString(cursor.getColumnIndexOrThrow("user_token"));
			}
			
			cursor.close();
		}
        
        AppLog.info("[PlayerManager]", "getPlayerPassword - " + (playerPassword == null || playerPassword.length() == 0 ? "none" : "loaded"));
		
		return playerPassword;
	}

	/**
	 * Set Last Error
	 * 
	 * Last error value for upload (can be cheat, version, etc).
	 * 
	 * @param error
	 */
	static public void setLastError(String error) {
		lastError = error;
	}
	
	/**
	 * Upload Item
	 * 
	 * @param context
	 * @param vUrl
	 * @param vType
	 * @param vIndex
	 * @param vLevel
	 * @param vValue
	 * @param vVersion
	 * @param vHash
	 * @return
	 */
	static public boolean uploadItem(Context context, String vUrl, int vType, int vIndex, int vLevel, int vValue, int vVersion, String vHash) {
		return PlayerUpload.uploadItem(context, vUrl, vType, vIndex, vLevel, vValue, vVersion, vHash);
	}

	/**
	 * Get Player Country ID
	 * 
	 * Get the current player country, corresponding to storred country name.
	 * 
	 * @param context
	 * @return
	 */
	static public int getPlayerCountryID(Context context) {

		// Check if player country id is correct
		if (countryId > 0) {
			return countryId;
		}
		
		Cursor cursor = DatabaseService.listUsers(context);

		String playerCountry = "";
		if (cursor != null) {

			// Search the current player
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				playerCountry = cursor.getString(cursor.getColumnIndexOrThrow("user_country"));
			}
			
			cursor.close();
		}
		
		AppLog.info("[PlayerManager]", "getPlayerCountry - " + playerCountry);
		
		countryId = 0;
		if (playerCountry.equals("Unknown") == true) {
			return countryId;
		}
		
		// Retrieve the country list
		String[] countries = context.getResources().getStringArray(
				ArrayResources.countries);

		// Select the appropriate country number
		if (playerCountry.length() > 0) {
			for (int i = 0; i < countries.length; i++) {
				if (playerCountry.equals(countries[i])) {
					countryId = i;
					AppLog.info("[PlayerManager]", "getPlayerCountryID - " + countryId);
					return countryId;
				}
			}
		}
		
		return countryId;
	}
	
}
