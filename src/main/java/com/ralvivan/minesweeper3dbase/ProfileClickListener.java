/*
 * Click handler that opens the profile screen. It first checks the network: with no connection, it
 * logs an error event and shows dialog id 2, and the profile screen does not start.
 */
package com.ralvivan.minesweeper3dbase;

import android.analytics.Analytics;
import android.connection.Connection;
import android.content.Intent;
import android.view.View;

class ProfileClickListener implements View.OnClickListener {
	final MainMenuActivity activity;

	ProfileClickListener(MainMenuActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The check happens before the screen is started, because the profile work that follows
		// talks to the ranking server.
		if (!Connection.isAvailable(activity.getBaseContext())) {
			Analytics.trackEvent("Error", "CONNECTION", "/MainSelect/Profile");
			activity.showDialog(2);
		} else {
			Analytics.trackPageView("/MainSelect/Profile");
			Intent intent = new Intent(activity,
					ProfileSelect.class);
			activity.startActivity(intent);
		}
	}
}
