package android.playerdata;

import android.content.Context;

/** Stands in for the player data store: the player id kept in SharedPreferences named after the package. */
public class PlayerStore {
	public static String getPlayerId(Context context, String pkg) {
		return context.getSharedPreferences(pkg, Context.MODE_PRIVATE).getString("player_id", "");
	}

	public static void setPlayerId(Context context, String pkg, String id) {
		context.getSharedPreferences(pkg, Context.MODE_PRIVATE).edit().putString("player_id", id).commit();
	}
}
