package com.spire.pdf.packages;

/**
 * Class TransformMatrix
 */
public class TransformMatrix {

	/** The matrix values. */
	private float[] ClampedMat;

	/**
	 * Constructor.
	 * 
	 * @param mtx
	 *            The matrix.
	 **/
	public TransformMatrix(float[] mtx) {

		// A 3 x 3 or 3 x 4 (float) matrix has 9 or 12 values.
		if ((mtx.length != 12) && (mtx.length != 9)) {
			throw new ArgumentException2(TextUtil.getMessage(""));
		}

		this.ClampedMat = mtx;

	}

	/**
	 * Transforms a 3 component vector.
	 * 
	 * @param vector
	 *            The vector to transform.
	 * 
	 **/
	public void transform(float[] vector) {

		// Clamped input values.
		float p0, p1, p2;

		// Transformed result.
		float r0, r1, r2;

		// Clamp vector values.
		p0 = NumberUtils.clamp01(vector[0]);
		p1 = NumberUtils.clamp01(vector[1]);
		p2 = NumberUtils.clamp01(vector[2]);

		// Calculate the transformed values.
		r0 = p0 * ClampedMat[0] + p1 * ClampedMat[1] + p2 * ClampedMat[2];
		r1 = p0 * ClampedMat[3] + p1 * ClampedMat[4] + p2 * ClampedMat[5];
		r2 = p0 * ClampedMat[6] + p1 * ClampedMat[7] + p2 * ClampedMat[8];

		if (ClampedMat.length == 12) {
			r0 += ClampedMat[9];
			r1 += ClampedMat[10];
			r2 += ClampedMat[11];
		}

		// Clamp the final result and assign to the caller's data.
		vector[0] = NumberUtils.clamp01(r0);
		vector[1] = NumberUtils.clamp01(r1);
		vector[2] = NumberUtils.clamp01(r2);

	}

    /**
     * Transforms the point (x, y) by the affine values (x' = a*x + c*y + e, y' = b*x + d*y + f).
     */
    public void transform(double x, double y, double[] xa, double[] ya) {
        xa[0] = matrixA * x + matrixC * y + matrixE;
        ya[0] = matrixB * x + matrixD * y + matrixF;
    }

    public float matrixA;
    public float matrixB;
    public float matrixC;
    public float matrixD;
    public float matrixE;
    public float matrixF;

    /** The affine values by row and column, [M11 M12 M21 M22 dx dy] = [a b c d e f]. */
    public float getM11() {
        return matrixA;
    }

    public float getM12() {
        return matrixB;
    }

    public float getM21() {
        return matrixC;
    }

    public float getM22() {
        return matrixD;
    }

    @Override
    public String toString() {
        return matrixF + " " + matrixC + " " + matrixB + " " + matrixD + " " + matrixE + " " + matrixA;
    }


    /**
     * 从末尾起交替用两个键异或还原字符串
     */
    public static String decodeString(String str) {
        int j = (2 ^ 5) << 4;
        j ^= 2 << 1;
        int m = str.length();
        char[] arr = new char[m];
        int k = (3 << 3 ^ 4);
        int n = m - 1;
        j = 5 << 3;
        for (int i = n; i >= 0; ) {
            arr[i] = (char) (str.charAt(i--) ^ j);
            if (i < 0) {
                break;
            }
            arr[i] = (char) (str.charAt(i--) ^ k);
        }
        return new String(arr);
    }
}
