/*
 * Click handler that logs a settings page view to analytics and starts the SettingsSelect activity
 * from the main menu activity.
 */
package com.ralvivan.minesweeper3dbase;

import android.analytics.Analytics;
import android.content.Intent;
import android.view.View;

class SettingsClickListener implements View.OnClickListener {
	final MainMenuActivity activity;

	SettingsClickListener(MainMenuActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Analytics.trackPageView("/MainSelect/Settings");
		Intent intent = new Intent(activity,
				SettingsSelect.class);
		activity.startActivity(intent);
	}
}
