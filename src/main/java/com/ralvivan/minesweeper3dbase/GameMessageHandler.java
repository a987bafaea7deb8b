package com.ralvivan.minesweeper3dbase;

import android.os.Handler;
import android.os.Message;

/**
 * Built with the no-argument constructor, so messages run on the looper of the thread that created
 * it. Only what == 1 is acted on; other values fall through.
 */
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
				// Ad request is skipped if no ad view was set up.
				g.adView.a(new com.google.ads.d_2());
			}          
			break;
		}
		super.handleMessage(msg);
	}		
	
}
