/*
 * Play button handler on the main menu: logs the play page view, then opens BoardSelect.
 */
package com.ralvivan.minesweeper3dbase;

import android.content.Intent;
import android.view.View;

class PlayClickListener implements View.OnClickListener {

	final MainMenuActivity mm;
	
	PlayClickListener(MainMenuActivity mm) {
		this.mm = mm;
	}

	@Override
	public void onClick(View v) {
		//track the play event
		android.analytics.Analytics.trackPageView("/MainSelect/Play");
		
		//show the board selection
		Intent i = new Intent(mm, BoardSelect.class);
		mm.startActivity(i);
	}

}
