package android.crashreport;

import android.content.Context;
import android.util.Log;

/** Stand-in for a crash-report service: init is only logged. */
public class CrashReport {
	public static void init(Context context, String url) {
		Log.i("CrashReport", "init " + url);
	}
}
