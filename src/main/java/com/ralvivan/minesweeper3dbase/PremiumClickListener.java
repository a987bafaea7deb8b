/*
 * Opens a market details page through an ACTION_VIEW intent when a connection is available,
 * logging a page view on success. Without a connection it logs an error and shows dialog 2.
 */
package com.ralvivan.minesweeper3dbase;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PremiumClickListener implements View.OnClickListener {

	final DifficultySelect ds;

	PremiumClickListener(DifficultySelect ds) {
		this.ds = ds;
	}

	@Override
	public void onClick(View v) {
		if(android.connection.Connection.isAvailable(ds.getBaseContext())) {
			try {
				Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mines3d"));
				ds.startActivity(i);
				android.analytics.Analytics.trackPageView("/DifficultySelect/Premium");
			} catch (ActivityNotFoundException e) {
				// Thrown when no installed app handles the market URI; only an error page view is
				// logged, and nothing is shown to the user.
				android.analytics.Analytics.trackPageView("/DifficultySelect/Premium/Error");
			}
		} else {
			android.analytics.Analytics.trackEvent("Error", "CONNECTION", "/DifficultySelect/Premium");
			ds.showDialog(2);
		}
	}
}
