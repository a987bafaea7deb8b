package com.ralvivan.minesweeper3dbase.player;

import android.net.Uri;

import net.http.WebRequest;

public class PlayerRequests {

	/**
	 * Sends a user login update and returns the server response
	 * 
	 * @param userUrl
	 * @param userId
	 * @param userLogin
	 * @param userToken
	 * @return
	 */
	public static String sendLoginRequest(String userUrl, int userId, String userLogin, String userToken) {
		return WebRequest.send(userUrl, "user_id=" + userId + "&user_token=" + userToken + "&user_login=" + Uri.encode(userLogin.replace(" ", "_")));
	}

	/**
	 * Sends a user password update and returns the server response
	 * 
	 * @param userUrl
	 * @param userId
	 * @param userPassword
	 * @param userToken
	 * @return
	 */
	public static String sendPasswordRequest(String userUrl, int userId, String userPassword, String userToken) {
		return WebRequest.send(userUrl, "user_id=" + userId + "&user_token=" + userToken + "&user_password=" + Uri.encode(userPassword.replace(" ", "_")));
	}
	
	/**
	 * Sends a user country update and returns the server response
	 * 
	 * @param userUrl
	 * @param userId
	 * @param userCountry
	 * @param userToken
	 * @return
	 */
	public static String sendCountryRequest(String userUrl, int userId, String userCountry, String userToken) {
		return WebRequest.send(userUrl, "user_id=" + userId + "&user_token=" + userToken + "&user_country=" + Uri.encode(userCountry.replace(" ", "_")));
	}
}
