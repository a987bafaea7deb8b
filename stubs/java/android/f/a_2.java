package android.f;

import android.content.Context;
import android.preference.PreferenceManager;

/** Stands in for the settings reader: this app's default SharedPreferences (pkg is this app). */
public class a_2 {
	/** Sound: no switch in the settings screen. */
	public static boolean b(Context context, String pkg) {
		return false;
	}

	/** Vibration. */
	public static boolean c(Context context, String pkg) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("game_vibrate", true);
	}

	/** Fog. */
	public static boolean d(Context context, String pkg) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("display_fog", true);
	}

	/** Music: no switch in the settings screen. */
	public static boolean e(Context context, String pkg) {
		return false;
	}
}
