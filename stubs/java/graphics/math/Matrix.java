package graphics.math;

/** Stands in for the math library's 4x4 matrix, column-major as glMultMatrixf reads it. */
public class Matrix {
	private final float[] m = new float[16];

	public Matrix() {
		reset();
	}

	public void reset() {
		for (int i = 0; i < 16; i++)
			m[i] = i % 5 == 0 ? 1 : 0;
	}

	public void set(Matrix other) {
		System.arraycopy(other.m, 0, m, 0, 16);
	}

	/** Rotation matrix of the quaternion q. */
	public void setRotation(Quaternion q) {
		float n = q.x * q.x + q.y * q.y + q.z * q.z + q.w * q.w;
		float s = n > 0 ? 2 / n : 0;
		float xx = s * q.x * q.x, yy = s * q.y * q.y, zz = s * q.z * q.z;
		float xy = s * q.x * q.y, xz = s * q.x * q.z, yz = s * q.y * q.z;
		float wx = s * q.w * q.x, wy = s * q.w * q.y, wz = s * q.w * q.z;
		reset();
		m[0] = 1 - yy - zz; m[4] = xy - wz;     m[8] = xz + wy;
		m[1] = xy + wz;     m[5] = 1 - xx - zz; m[9] = yz - wx;
		m[2] = xz - wy;     m[6] = yz + wx;     m[10] = 1 - xx - yy;
	}

	/** this = a * b; a or b may be this. */
	public void multiply(Matrix a, Matrix b) {
		float[] r = new float[16];
		for (int c = 0; c < 4; c++)
			for (int row = 0; row < 4; row++)
				for (int k = 0; k < 4; k++)
					r[c * 4 + row] += a.m[k * 4 + row] * b.m[c * 4 + k];
		System.arraycopy(r, 0, m, 0, 16);
	}

	public void copyTo(float[] out) {
		System.arraycopy(m, 0, out, 0, 16);
	}
}
