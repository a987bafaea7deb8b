/*
 * Click handler that opens a store listing through an ACTION_VIEW intent with a market URI. With
 * no network connection, it logs a connection error and shows dialog id 2, the same id the other
 * main menu listeners use when the connection check fails. If no installed activity can handle the
 * URI, the exception is caught and only an error page view is logged.
 */
package com.ralvivan.minesweeper3dbase;

import android.analytics.Analytics;
import android.connection.Connection;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PremiumMarketClickListener implements View.OnClickListener {
	final MainMenuActivity activity;

	PremiumMarketClickListener(MainMenuActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Connection.isAvailable(activity.getBaseContext())) {
			Analytics.trackEvent("Error", "CONNECTION", "/MainSelect/Premium");
			activity.showDialog(2);
		} else
			try {
				Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri
						.parse("market://details?id=com.mines3d"));

				// With the NEW_TASK flag, the viewer starts in its own task and not on top of the
				// menu's back stack.
				marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

				activity.startActivity(marketIntent);

				Analytics.trackPageView("/Minesweeper3D/Premium");
			} catch (ActivityNotFoundException e) {
				// Reached when no activity resolves the market URI, so the click ends with no
				// screen change.
				Analytics.trackPageView("/Minesweeper3D/Premium/Error");
			}
	}
}
