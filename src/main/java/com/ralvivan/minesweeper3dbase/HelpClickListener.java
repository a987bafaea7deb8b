/*
 * Click handler for the help button that logs a help page view to analytics, then asks the main
 * menu activity to show managed dialog id 1.
 */
package com.ralvivan.minesweeper3dbase;

import android.analytics.Analytics;
import android.view.View;

class HelpClickListener implements View.OnClickListener {
	final MainMenuActivity activity;

	HelpClickListener(MainMenuActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Analytics.trackPageView("/MainSelect/Help");
		activity.showDialog(1);
	}
}
