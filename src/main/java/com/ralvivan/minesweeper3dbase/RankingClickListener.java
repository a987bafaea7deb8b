/*
 * Click handler that opens the ranking web screen. With no connection, it logs an error and shows
 * dialog id 2. Otherwise it starts RankingSelect with the site base URL, the home page name, the
 * player id and the default locale as extras.
 */
package com.ralvivan.minesweeper3dbase;

import android.analytics.Analytics;
import android.connection.Connection;
import android.content.Intent;
import android.view.View;

import com.ralvivan.minesweeper3dbase.player.PlayerManager;

import java.util.Locale;

class RankingClickListener implements View.OnClickListener {
	final MainMenuActivity activity;

	RankingClickListener(MainMenuActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (!Connection.isAvailable(activity.getBaseContext())) {
			Analytics.trackEvent("Error", "CONNECTION", "/MainSelect/Ranking");
			activity.showDialog(2);
		} else {
			Analytics.trackPageView("/SelectLevel/Ranking");
			Intent intent = new Intent(activity,
					RankingSelect.class);
			// RankingSelect reads these extra keys in onCreate. The base URL ends in "/" so the
			// page names can be appended directly.
			intent.putExtra("appwebsiteUrl", "http://ranking.example/");
			intent.putExtra("appwebsiteHome", "index.php");
			// Concatenating with "" turns the player id into the string that RankingSelect tests
			// for emptiness.
			intent.putExtra("appwebsitePlayer", ""
					+ PlayerManager.getPlayerID(activity.getBaseContext()));
			// Sent in Locale.toString form, such as "pt_BR" or "fi_FI", which RankingSelect
			// matches to pick a site subfolder.
			intent.putExtra("player_locale", Locale.getDefault().toString());
			activity.startActivity(intent);
		}
	}
}
