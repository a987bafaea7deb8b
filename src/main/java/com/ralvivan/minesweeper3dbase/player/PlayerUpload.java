package com.ralvivan.minesweeper3dbase.player;

import android.content.Context;

import com.ralvivan.minesweeper3dbase.common.AppLog;

import net.http.WebRequest;

public class PlayerUpload {
	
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
		return PlayerUpload.sendItem(context, vUrl, vType, vIndex, vLevel, vValue, vVersion, vHash);
	}
	
	/**
	 * Upload a record or time or move
	 * Send webservice values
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
	static private boolean sendItem(Context context, String vUrl, int vType, int vIndex, int vLevel, int vValue, int vVersion, String vHash) {

		boolean vSaveResult = true;
		
		AppLog.info("[PlayerUpload]", "uploadItem(" + vUrl + ", " + vType + ", " + vIndex + ", " + vLevel + ", " + vValue + ", " + vVersion + ", " + vHash + ")");
		
		// Upload online
		String vSaveValue = WebRequest.send(vUrl, "t=" + vType + "&i=" + vIndex + "&l=" + vLevel + "&s=" + vValue + "&v=" + vVersion + "&u=" + vHash);
		if (vSaveValue.startsWith("success") == false) {
			if (vSaveValue.contains("error_cheat")) {
				PlayerManager.setLastError("error_cheat");
			} else if (vSaveValue.contains("error_version")) {
				PlayerManager.setLastError("error_version");
			} else {
				vSaveResult = false;
			}
		}
		
		return vSaveResult;
	}
	
}
