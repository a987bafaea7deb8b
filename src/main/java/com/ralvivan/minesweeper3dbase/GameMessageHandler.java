/*
 * Handles messages for the game screen: a message with what equal to 1 makes the banner load a new
 * ad request, if the ad view exists.
 */
package com.ralvivan.minesweeper3dbase;

import android.os.Handler;
import android.os.Message;

import com.google.ads.AdRequest;

class GameMessageHandler extends Handler {

	final GameControl g;
	
	GameMessageHandler(GameControl g) {
		super();
		this.g = g;		
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			//show the advert
			if(g.adView!=null) {
				g.adView.loadAd(new AdRequest());
			}          
			break;
		}
		super.handleMessage(msg);
	}		
	
}
