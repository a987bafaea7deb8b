/*
 * Drives the board and difficulty screens under Robolectric: a pick on the board screen must start
 * the difficulty screen with the board type, a pick there must start the game with type and
 * difficulty, and the difficulty screen must show the times and places stored through
 * DatabaseService. Before each test the static database state is cleared and AsyncTasks run
 * inline, so stored records are loaded within setup.
 */
package com.ralvivan.minesweeper3dbase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ralvivan.minesweeper3dbase.board.Board;
import com.ralvivan.minesweeper3dbase.database.DatabaseAdapter;
import com.ralvivan.minesweeper3dbase.database.DatabaseService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BoardChoiceTest {

	/**
	 * Resets DatabaseAdapter's private statics by reflection, database to null and m_openAttempts
	 * to 0, so each test opens its own database afresh.
	 */
	@Before
	public void freshDatabase() throws Exception {
		// The open database of an earlier test points at that test's files.
		for (String name : new String[] { "database", "m_openAttempts" }) {
			Field f = DatabaseAdapter.class.getDeclaredField(name);
			f.setAccessible(true);
			f.set(null, name.equals("database") ? null : 0);
		}
		// AsyncTasks now run at once on the calling thread, so work the screens hand to a task is
		// done before setup returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// boardType is static, so a value set in one test would otherwise carry into the next.
		DifficultySelect.boardType = 0;
	}

	/**
	 * Starts DifficultySelect with the given intent and idles the main looper so any work it
	 * posted during setup, such as showing loaded records, is applied before the test reads its
	 * views.
	 */
	private DifficultySelect difficulty(Intent intent) {
		DifficultySelect ds = Robolectric.buildActivity(DifficultySelect.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return ds;
	}

	/**
	 * The pyramid button must start DifficultySelect with level_type 1, and Hard there must start
	 * GameControl with level_type 1 and level_difficulty 2.
	 */
	@Test
	public void pyramidThenHardStartsThatGame() {
		BoardSelect boards = Robolectric.buildActivity(BoardSelect.class).setup().get();
		boards.findViewById(IdResources.button_pyramid).performClick();
		Intent next = shadowOf(boards).getNextStartedActivity();
		assertEquals(DifficultySelect.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("level_type", -1));

		DifficultySelect ds = difficulty(next);
		ds.findViewById(IdResources.button_hard).performClick();
		Intent game = shadowOf(ds).getNextStartedActivity();
		assertEquals(GameControl.class.getName(), game.getComponent().getClassName());
		assertEquals(1, game.getIntExtra("level_type", -1));
		assertEquals(2, game.getIntExtra("level_difficulty", -1));
	}

	/**
	 * Stores a best time and stats for easy on board 0 and stats only for medium, then checks how
	 * each row is shown.
	 */
	@Test
	public void boxShowsStoredTimesAndRanks() {
		Context ctx = RuntimeEnvironment.getApplication();
		// A stored record of 12345 is shown below as "12.3" followed by the seconds label.
		DatabaseService.saveRecordWithToken(ctx, 5, Board.levelRecordsId(0, 0), 12345);
		// Place "2/7" for easy; medium gets "-" below, so it has stats but no time.
		DatabaseService.recordStats(ctx, Board.levelRecordsId(0, 0), "2/7", "1", 0, 0, "", 0, false);
		DatabaseService.recordStats(ctx, Board.levelRecordsId(0, 1), "-", "1", 0, 0, "", 0, false);

		DifficultySelect ds = difficulty(new Intent(ctx, DifficultySelect.class).putExtra("level_type", 0));
		String seconds = ds.getText(StringIds.seconds).toString();
		assertEquals("12.3 " + seconds, ds.timeEasyView.getText().toString());
		// With no time stored, medium shows the not-cleared text and its place view is hidden.
		assertEquals(ds.getText(StringIds.not_cleared_yet).toString(), ds.timeMediumView.getText().toString());
		assertEquals(DifficultySelect.formatPlace(ds, "2/7") + " " + ds.getText(StringIds.place),
				ds.placeEasyView.getText().toString());
		assertEquals(View.VISIBLE, ds.placeEasyView.getVisibility());
		assertEquals(View.GONE, ds.placeMediumView.getVisibility());
	}
}
