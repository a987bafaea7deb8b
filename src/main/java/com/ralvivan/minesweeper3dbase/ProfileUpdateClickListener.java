/*
 * Click handler for the profile update button. With no connection, it logs an error and shows
 * dialog id 2. Otherwise it logs a page view and starts a new ProfileUpdateTask, passing itself so
 * the task can reach the profile screen.
 */
package com.ralvivan.minesweeper3dbase;

import android.analytics.Analytics;
import android.connection.Connection;
import android.view.View;

class ProfileUpdateClickListener implements View.OnClickListener {
	final ProfileSelect profileSelect;

	ProfileUpdateClickListener(ProfileSelect profileSelect) {
		super();
		this.profileSelect = profileSelect;
	}

	@Override
	public void onClick(View v) {
		if (!Connection.isAvailable(profileSelect.getBaseContext())) {
			Analytics.trackEvent("Error", "CONNECTION", "/ProfileSelect/Update");
			profileSelect.showDialog(2);
		} else {
			Analytics.trackPageView("/ProfileSelect/Update");

			// A new task is created on every click, because an AsyncTask instance can only be
			// executed once.
			new ProfileUpdateTask(this).execute((Void) null);
		}
	}
}
