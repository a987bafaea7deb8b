package graphics.math;

/** Stands in for the math library's 2D point: a screen position. */
public class TouchPoint {
	public float x, y;

	public TouchPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}
}
