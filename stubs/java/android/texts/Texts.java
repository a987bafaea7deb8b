package android.texts;

import net.http.WebRequest;

/** Stands in for the text helpers: time formatting and a GET through WebRequest. */
public class Texts {
	/** Time in ms as seconds with tenths, e.g. 12345 gives "12.3". */
	public static String formatTime(int ms) {
		return ms / 1000 + "." + ms % 1000 / 100;
	}

	/** Body of the URL, or text starting with "error". */
	public static String fetch(String url) {
		return WebRequest.send(url, null);
	}
}
