/*
 * Launches the main menu the way the launcher does and checks three of its buttons: help opens a
 * HelpDialog that OK closes, profile without a network shows a ConnectionDialog and starts
 * nothing, and play starts BoardSelect.
 */
package com.ralvivan.minesweeper3dbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import com.ralvivan.minesweeper3dbase.dialog.ConnectionDialog;
import com.ralvivan.minesweeper3dbase.dialog.HelpDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/**
	 * Takes the package's launch intent, asserts it names MainMenuActivity, and starts that
	 * activity with it.
	 */
	private MainMenuActivity launch() {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.ralvivan.minesweeper3dbase");
		assertEquals(MainMenuActivity.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(MainMenuActivity.class, intent).setup().get();
	}

	@Test
	public void helpShowsTheHelpDialogAndOkClosesIt() {
		MainMenuActivity menu = launch();
		// The premium button must be visible on launch.
		assertEquals(View.VISIBLE, menu.findViewById(IdResources.button_premium).getVisibility());

		menu.findViewById(IdResources.button_help).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof HelpDialog && dialog.isShowing());

		dialog.findViewById(IdResources.ok).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void withoutConnectionProfileShowsTheConnectionDialogOnly() {
		MainMenuActivity menu = launch();
		ConnectivityManager cm = (ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network, so the profile button must not go on.
		shadowOf(cm).setActiveNetworkInfo(null);

		menu.findViewById(IdResources.button_profile).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ConnectionDialog);
		// Only the dialog appears; no activity was started.
		assertNull(shadowOf(menu).getNextStartedActivity());
	}

	@Test
	public void playOpensTheBoardChoice() {
		MainMenuActivity menu = launch();
		menu.findViewById(IdResources.button_play).performClick();
		assertEquals(BoardSelect.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}
}
