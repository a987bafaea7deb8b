/*
 * Opens the online ranking screen from difficulty selection. Every click logs a page view. With a
 * connection, it starts RankingSelect with the scores site base and home page, the player ID and
 * the default locale; without one, it logs a connection error and shows dialog 2.
 */
package com.ralvivan.minesweeper3dbase;

import android.content.Intent;
import android.view.View;

import com.ralvivan.minesweeper3dbase.player.PlayerManager;

import java.util.Locale;

class LeaderboardsClickListener implements View.OnClickListener {
	
	final DifficultySelect ds;

	LeaderboardsClickListener(DifficultySelect ds) {
		this.ds = ds;
	}
	
	@Override
	public void onClick(View v) {

		android.analytics.Analytics.trackPageView("/DifficultySelect/Scoreloop/Leaderboards");
		
		// launch the ranking activity
		if(android.connection.Connection.isAvailable(ds.getBaseContext())) {

			Intent i = new Intent(ds, RankingSelect.class);
			i.putExtra("appwebsiteUrl", "http://scores.example/");
			i.putExtra("appwebsiteHome", "index.php");
			// The empty-string prefix turns the player ID into a String extra.
			i.putExtra("appwebsitePlayer", ""+PlayerManager.getPlayerID(ds.getBaseContext()));
			i.putExtra("player_locale", Locale.getDefault().toString());
			ds.startActivity(i);
			
			android.analytics.Analytics.trackPageView("/DifficultySelect/Ranking");
		}
		else {
			android.analytics.Analytics.trackEvent("Error", "CONNECTION", "/DifficultySelect/Ranking");
			ds.showDialog(2);
		}
	}
}
