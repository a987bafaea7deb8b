package graphics.math;

/** Stands in for the math library's quaternion: a rotation, identity by default. */
public class Quaternion {
	public float x, y, z, w = 1;
}
