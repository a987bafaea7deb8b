/*
 * Checks that switching off vibration and fog in SettingsSelect updates the vibration summary and
 * reaches Board's static flags when the next board is built.
 */
package com.ralvivan.minesweeper3dbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.CheckBoxPreference;

import com.ralvivan.minesweeper3dbase.board.Board;
import com.ralvivan.minesweeper3dbase.level.LevelGen0;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void switchesOffReachTheSummaryAndTheNextBoard() {
		SettingsSelect settings = Robolectric.buildActivity(SettingsSelect.class).setup().get();
		// Building a board reads the settings into Board's statics; both start on.
		new LevelGen0(settings, 0, 0);
		assertTrue(Board.vibrationEnabled && Board.fogEnabled);

		CheckBoxPreference vibrate = (CheckBoxPreference) settings.findPreference("game_vibrate");
		// Each click turns its checkbox from on to off.
		vibrate.performClick(settings.getPreferenceScreen());
		((CheckBoxPreference) settings.findPreference("display_fog")).performClick(settings.getPreferenceScreen());
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(settings.getText(StringIds.off), vibrate.getSummary());

		// A second board built after the change must read the new values.
		new LevelGen0(settings, 0, 0);
		assertFalse(Board.vibrationEnabled);
		assertFalse(Board.fogEnabled);
	}
}
