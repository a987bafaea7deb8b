package android.analytics;

import android.util.Log;

/** Stand-in for an analytics service: every call is only logged. */
public class Analytics {
	private static final String TAG = "Analytics";

	public static void trackPageView(String page) {
		Log.i(TAG, "page " + page);
	}

	public static void trackEvent(String category, String action, String label) {
		Log.i(TAG, "event " + category + " " + action + " " + label);
	}

	public static void trackEvent(String category, String action, String label, int value) {
		Log.i(TAG, "event " + category + " " + action + " " + label + " " + value);
	}

	public static void dispatch() {
		Log.i(TAG, "dispatch");
	}

	public static void stop() {
		Log.i(TAG, "stop");
	}
}
