package android.vibration;

/** Stands in for the vibration helper: keeps whether vibration is on. */
public class Vibration {
	private static boolean enabled = true;

	public static void setEnabled(boolean on) {
		enabled = on;
	}
}
