package com.ralvivan.minesweeper3dbase.player;

import android.content.Context;
import android.texts.Texts;

import com.ralvivan.minesweeper3dbase.ArrayResources;
import com.ralvivan.minesweeper3dbase.database.DatabaseService;
import com.ralvivan.minesweeper3dbase.common.AppLog;

import net.http.WebRequest;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlayerCreator {

	/**
	 * Country Guess
	 * 
	 * Guess a player country.
	 * 
	 * @param context
	 * @return
	 */
	private static String guessCountry(Context context) {

		String countryGuess = "";

		// Get the client ip and look up its country
		String getContent = WebRequest.send("http://api.hostip.info/", "ip=" + Texts.fetch("http://scores.example/modules/android/ip.php"));

		// Create a pattern
		String names = "<countryName>(.*?)</countryName>";
		Pattern pattern = Pattern.compile(names);
		Matcher matcher = pattern.matcher(getContent);

		// Scan the text, the whole response is kept when no country tag is found
		String value = getContent;
		if (matcher.find()) {
			value = matcher.group(1).trim();
		}

		// Correct the country value
		if (value != null && value.length() != 0) {
			String[] vView = value.split(" ");
			String vValue = "";
			for (int i = 0; i < vView.length; i++) {
				if (vView[i].length() == 0) continue;
				vValue += " " + Character.toUpperCase(vView[i].charAt(0)) + vView[i].substring(1, vView[i].length()).toLowerCase();
			}
			countryGuess = vValue.trim();

			AppLog.warning("[PlayerCreate] ", "guess country " + countryGuess);

			// Retrieve the country id list
			String[] countries = context.getResources().getStringArray(ArrayResources.countries);

			// Select the appropriate country
			if (countryGuess.length() > 0) {
				for (int i = 0; i < countries.length; i++) {
					if (countryGuess.equals(countries[i])) {
						AppLog.info("[PlayerCreate] ", "country found " + countryGuess);
						return countryGuess;
					}
				}
			}
		}

		countryGuess = "";

		return countryGuess;
	}

	/**
	 * Process Player Creation
	 * 
	 * Parse results and save player in the database.
	 * 
	 * @param context
	 * @param parseContent
	 */
	private static void processPlayer(Context context, String parseContent) {
		
		// Verify server response
		if (parseContent.startsWith("error")) {
			return;
		}

		// Parse the current player and records
		String[] player = parseContent.split("##");

		// Verify context and if data is valid
		if (context != null && player.length == 5) {
				
			String playerShortId = player[0];
			String playerLogin = player[1];
			String playerCountry = player[2].replace("_", " ");
			String playerToken = player[3];
			
			// Adjust country if unknown
			if (playerCountry.equals("Unknown") == true) {
       		    playerCountry = PlayerCreator.guessCountry(context);
       		    AppLog.error("[PlayerCreate] ", "processPlayer - user country guess: " + playerCountry);
       		    
       		    if (playerCountry.length() == 0) {
       		    	playerCountry = "Unknown";
       		    } else {
       		    	PlayerManager.updateCountry("https://scores.example/modules/android/country.php", Integer.valueOf(playerShortId), playerCountry.replace(" ", "_"), playerToken);
       		    }
			}
			
			// Assign all unassigned records
			DatabaseService.assignRecordUser(context, playerShortId);
			
			// Create user into database
			long vId = DatabaseService.addUser(context, playerShortId, playerLogin, playerCountry, playerToken);
			
			if (vId > 0) {
				AppLog.debug("[PlayerCreate] ", "createPlayer - new player " + vId);
			} else {
				AppLog.error("[PlayerCreate] ", "createPlayer - new player error");
			}
			
			
			String[] playerBase64Records = parseContent.split("<br>");
			
	        // First record is always info
	        for (int i = 1; i < playerBase64Records.length; i++) {
	        	AppLog.info("[PlayerCreate] ", "createPlayer - record: " + playerBase64Records[i]);
	        	
	        	String[] result = playerBase64Records[i].split("\\|\\|");
	        	if (result.length == 2) {
	        		DatabaseService.saveDownloadedRecord(context, Integer.valueOf(playerShortId), Integer.valueOf(result[0]), Integer.valueOf(result[1]));
	        	} else {
	        		AppLog.warning("[PlayerCreate] ", "createPlayer - wrong records length");
	        	}
	        }
			
		} else {
			AppLog.warning("[PlayerCreate] ", "createPlayer - wrong player length");
		}
		
		return;
	}

	/**
	 * Create Player
	 * 
	 * Create a new player in the DB.
	 * Download records from distant server and insert them within the account.
	 * 
	 * @param context
	 * @param playerParsePlayer
	 * @param deviceId
	 */
	public static void createPlayer (Context context, String playerParsePlayer, String deviceId) {
		
		// Create or Download a distant user
		String parseContent = WebRequest.send(playerParsePlayer, "user_android=" + deviceId);

		PlayerCreator.processPlayer(context, parseContent);
		
		return;
	}

}
