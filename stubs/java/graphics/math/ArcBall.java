package graphics.math;

/** Stands in for the arcball: screen drags become rotations (Shoemake's arcball). */
public class ArcBall {
	private float width, height;
	private final float[] start = new float[3];

	public ArcBall(float w, float h) {
		width = w;
		height = h;
	}

	/** New screen bounds. */
	public void setBounds(int w, int h) {
		width = w;
		height = h;
	}

	/** Starts a drag at p. */
	public void click(TouchPoint p) {
		toSphere(p, start);
	}

	/** Writes into q the rotation from the drag start to p. */
	public void drag(TouchPoint p, Quaternion q) {
		float[] end = new float[3];
		toSphere(p, end);
		q.x = start[1] * end[2] - start[2] * end[1];
		q.y = start[2] * end[0] - start[0] * end[2];
		q.z = start[0] * end[1] - start[1] * end[0];
		q.w = start[0] * end[0] + start[1] * end[1] + start[2] * end[2];
	}

	/** Screen point to the unit sphere, x right, y up, z toward the viewer. */
	private void toSphere(TouchPoint p, float[] v) {
		float x = 2 * p.x / width - 1, y = 1 - 2 * p.y / height, d = x * x + y * y;
		float len = d > 1 ? (float) Math.sqrt(d) : 1;
		v[0] = x / len;
		v[1] = y / len;
		v[2] = d > 1 ? 0 : (float) Math.sqrt(1 - d);
	}
}
