/*
 * Loads the player's best times and ranks for difficulties 0, 1 and 2 of
 * DifficultySelect.boardType into DifficultySelect's static fields, then fills the matching text
 * views. doInBackground runs on a worker thread, so it only reads the database and touches no
 * views. onPostExecute runs on the UI thread after it and does all view updates. Each view is
 * null-checked, so a layout without it is skipped.
 */
package com.ralvivan.minesweeper3dbase;

import android.os.AsyncTask;
import android.texts.Texts;
import android.view.View;

import com.ralvivan.minesweeper3dbase.board.Board;
import com.ralvivan.minesweeper3dbase.database.DatabaseService;

class ScoreLoadTask extends AsyncTask<Void, Void, Void> {

	final DifficultySelect ds;

	ScoreLoadTask(DifficultySelect ds) {    	
		this.ds = ds;            
	}

	@Override
	protected Void doInBackground(Void... params) {
		// bestRecord returns -1 when no record exists; onPostExecute shows that as not cleared
		// yet.
		DifficultySelect.bestTimeEasy = DatabaseService.bestRecord(ds.getBaseContext(), Board.levelRecordsId(DifficultySelect.boardType,0));
		DifficultySelect.bestTimeMedium = DatabaseService.bestRecord(ds.getBaseContext(), Board.levelRecordsId(DifficultySelect.boardType,1));
		DifficultySelect.bestTimeHard = DatabaseService.bestRecord(ds.getBaseContext(), Board.levelRecordsId(DifficultySelect.boardType,2));
		
		// userRank returns a String, which is shown only when it is longer than one character.
		DifficultySelect.placeEasy = DatabaseService.userRank(ds.getBaseContext(), Board.levelRecordsId(DifficultySelect.boardType,0));
		DifficultySelect.placeMedium = DatabaseService.userRank(ds.getBaseContext(), Board.levelRecordsId(DifficultySelect.boardType,1));
		DifficultySelect.placeHard = DatabaseService.userRank(ds.getBaseContext(), Board.levelRecordsId(DifficultySelect.boardType,2));

		return null;
	}

	@Override
	protected void onPostExecute(Void nothing) {

		super.onPostExecute(nothing);
		
		// A stored time is formatted by Texts.formatTime and followed by the localized seconds
		// word; -1 instead shows the not-cleared-yet text.
		if(ds.timeEasyView!=null) {
			if(DifficultySelect.bestTimeEasy!=-1)
				ds.timeEasyView.setText(
						Texts.formatTime(
								DifficultySelect.bestTimeEasy) + " " + ds.getText(StringIds.seconds));
			else
				ds.timeEasyView.setText(StringIds.not_cleared_yet);
		}

		if(ds.timeMediumView!=null) {
			if(DifficultySelect.bestTimeMedium!=-1)
				ds.timeMediumView.setText(
						Texts.formatTime(
								DifficultySelect.bestTimeMedium) + " " + ds.getText(StringIds.seconds));
			else
				ds.timeMediumView.setText(StringIds.not_cleared_yet);
		}

		if(ds.timeHardView!=null) {
			if(DifficultySelect.bestTimeHard!=-1)
				ds.timeHardView.setText(
						Texts.formatTime(
								DifficultySelect.bestTimeHard) + " " + ds.getText(StringIds.seconds));
			else
				ds.timeHardView.setText(StringIds.not_cleared_yet);
		}

		if(ds.placeEasyView!=null) {
			// A null place, or one of length 0 or 1, hides the view; a longer one is formatted by
			// formatPlace and followed by the localized place word.
			if(DifficultySelect.placeEasy!=null && DifficultySelect.placeEasy.length()>1) {
				ds.placeEasyView.setText(
						DifficultySelect.formatPlace(ds, DifficultySelect.placeEasy) + " " + ds.getText(StringIds.place));
				// Visibility is set in both branches, so a view hidden by an earlier load
				// reappears once a rank exists.
				ds.placeEasyView.setVisibility(View.VISIBLE);
			}
			else {
				ds.placeEasyView.setVisibility(View.GONE);
			}
		}

		// Same rule as the easy place, applied to the medium rank.
		if(ds.placeMediumView!=null) {
			if(DifficultySelect.placeMedium!=null && DifficultySelect.placeMedium.length()>1) {
				ds.placeMediumView.setText(
						DifficultySelect.formatPlace(ds, DifficultySelect.placeMedium) + " " + ds.getText(StringIds.place));
				ds.placeMediumView.setVisibility(View.VISIBLE);
			}
			else {
				ds.placeMediumView.setVisibility(View.GONE);
			}
		}
		
		// Same rule again, applied to the hard rank.
		if(ds.placeHardView!=null) {
			if(DifficultySelect.placeHard!=null && DifficultySelect.placeHard.length()>1) {
				ds.placeHardView.setText(
						DifficultySelect.formatPlace(ds, DifficultySelect.placeHard) + " " + ds.getText(StringIds.place));
				ds.placeHardView.setVisibility(View.VISIBLE);
			}
			else {
				ds.placeHardView.setVisibility(View.GONE);
			}
		}
	}
}
