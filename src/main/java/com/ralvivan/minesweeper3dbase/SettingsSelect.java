/*
 * Preference screen for the game settings, loaded from a preference resource. It listens for
 * shared-preference changes only between onResume and onPause. When the flag, fog, theme or
 * vibrate checkbox changes, it mirrors the value into a static field and logs an on or off page
 * view. Vibrate also updates the Vibration helper and the checkbox summary. Analytics is
 * dispatched and stopped when the screen stops.
 */
package com.ralvivan.minesweeper3dbase;

import android.analytics.Analytics;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceActivity;
import android.vibration.Vibration;

public class SettingsSelect extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Filled in onCreate by preference key. vibratePref must be set before onResume, which writes
	 * its summary.
	 */
	private static CheckBoxPreference gameFlagPref = null;
	private static CheckBoxPreference vibratePref = null;
	private static CheckBoxPreference fogPref = null;
	private static CheckBoxPreference themePref = null;

	/**
	 * Static mirrors of the last values read. Each boolean defaults to true when its key is
	 * missing, matching the getBoolean defaults below.
	 */
	private static boolean vibrateEnabled = false;
	private static boolean flagEnabled = true;
	private static boolean fogEnabled = true;
	private static boolean themeEnabled = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(PreferenceIds.settings);

		gameFlagPref = (CheckBoxPreference) getPreferenceScreen()
				.findPreference("game_flag");
		vibratePref = (CheckBoxPreference) getPreferenceScreen()
				.findPreference("game_vibrate");
		fogPref = (CheckBoxPreference) getPreferenceScreen().findPreference(
				"display_fog");
		themePref = (CheckBoxPreference) getPreferenceScreen().findPreference(
				"display_theme");
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Unregistering here, paired with registering in onResume, means changes are handled only
		// while the screen is in the foreground.
		getPreferenceScreen().getSharedPreferences()
				.unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);

		// The summary is set on every resume, because the stored value may have changed while the
		// screen was away.
		vibrateEnabled = getPreferenceScreen().getSharedPreferences()
				.getBoolean("game_vibrate", true);

		if (vibrateEnabled == false)
			vibratePref.setSummary(StringIds.off);
		else
			vibratePref.setSummary(StringIds.on);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
			String key) {
		// The key checks are independent if blocks, but each change event carries one key, so only
		// one of them matches.
		if (key.equals("game_flag")) {
			flagEnabled = sharedPreferences.getBoolean(key, true);

			if (flagEnabled == false)
				Analytics.trackPageView("/Settings/Flag/Off");
			else
				Analytics.trackPageView("/Settings/Flag/On");
		}

		if (key.equals("display_fog")) {
			fogEnabled = sharedPreferences.getBoolean(key, true);

			if (fogEnabled == false)
				Analytics.trackPageView("/Settings/Shadow/Off");
			else
				Analytics.trackPageView("/Settings/Shadow/On");
		}

		if (key.equals("display_theme")) {
			themeEnabled = sharedPreferences.getBoolean(key, true);

			if (themeEnabled == false)
				Analytics.trackPageView("/Settings/Theme/Off");
			else
				Analytics.trackPageView("/Settings/Theme/On");
		}

		if (key.equals("game_vibrate")) {
			vibrateEnabled = sharedPreferences.getBoolean(key, true);

			// The vibration setting takes effect at once, before the summary and analytics
			// updates.
			Vibration.setEnabled(vibrateEnabled);

			if (vibrateEnabled == false) {
				vibratePref.setSummary(StringIds.off);

				Analytics.trackPageView("/Settings/Vibrate/Off");
			} else {
				vibratePref.setSummary(StringIds.on);

				Analytics.trackPageView("/Settings/Vibrate/On");
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Runs on every stop of this screen, so returning to the menu sends queued analytics and
		// then stops it.
		Analytics.dispatch();
		Analytics.stop();
	}
}
