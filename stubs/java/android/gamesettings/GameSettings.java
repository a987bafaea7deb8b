package android.gamesettings;

import android.content.Context;
import android.preference.PreferenceManager;

/** Stands in for the settings reader: this app's default SharedPreferences (pkg is this app). */
public class GameSettings {
	/** Sound: no switch in the settings screen. */
	public static boolean isSoundOn(Context context, String pkg) {
		return false;
	}

	/** Vibration. */
	public static boolean isVibrationOn(Context context, String pkg) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("game_vibrate", true);
	}

	/** Fog. */
	public static boolean isFogOn(Context context, String pkg) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("display_fog", true);
	}

	/** Music: no switch in the settings screen. */
	public static boolean isMusicOn(Context context, String pkg) {
		return false;
	}
}
