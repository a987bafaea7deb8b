package com.ralvivan.minesweeper3dbase;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ralvivan.minesweeper3dbase.common.AdActivity;
import com.ralvivan.minesweeper3dbase.common.AppMode;

/**
 * Difficulty choice for the selected board, with the player's best times and ranks on it.
 */
public class DifficultySelect extends AdActivity {

	/** Board chosen in BoardSelect, 0..11. */
	static int boardType = 0;

	// Filled by ScoreLoadTask; -1 means no record yet
	static int bestTimeEasy = -1, bestTimeMedium = -1, bestTimeHard = -1;
	static String placeEasy, placeMedium, placeHard;

	//UI components
	TextView timeEasyView, timeMediumView, timeHardView;
	TextView placeEasyView, placeMediumView, placeHardView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutResources.difficulty);

		boardType = getIntent().getIntExtra("level_type", boardType);

		timeEasyView = findViewById(IdResources.user_record_easy);
		placeEasyView = findViewById(IdResources.user_ranking_easy);
		timeMediumView = findViewById(IdResources.user_record_medium);
		placeMediumView = findViewById(IdResources.user_ranking_medium);
		timeHardView = findViewById(IdResources.user_record_hard);
		placeHardView = findViewById(IdResources.user_ranking_hard);

		findViewById(IdResources.button_easy).setOnClickListener(new DifficultyEasyListener(this));
		findViewById(IdResources.button_medium).setOnClickListener(new DifficultyMediumListener(this));
		findViewById(IdResources.button_hard).setOnClickListener(new HardLevelClickListener(this));
		findViewById(IdResources.button_sl_leaderboards).setOnClickListener(new LeaderboardsClickListener(this));

		Button premiumButton = findViewById(IdResources.button_premium);
		premiumButton.setOnClickListener(new PremiumClickListener(this));
		premiumButton.setVisibility(AppMode.isModeOne() ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Reloaded on every resume, so a time set in the game just played shows up.
		new ScoreLoadTask(this).execute();
	}

	/**
	 * The server sends a rank as "N/M" (place N of M players); shown as "N of M". Text without a
	 * slash is returned unchanged.
	 */
	static String formatPlace(DifficultySelect ds, String place) {
		int slash = place.indexOf('/');
		if (slash < 0)
			return place;
		return place.substring(0, slash) + " " + ds.getText(StringIds.ordinal) + " " + place.substring(slash + 1);
	}
}
