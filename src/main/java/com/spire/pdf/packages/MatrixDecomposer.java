package com.spire.pdf.packages;

/**
 * Splits an affine matrix held as a {@link Matrix3x3} (rows {a, b, 0}, {c, d, 0}, {e, f, 1}) into
 * its parts: the first row is the x scale along the rotation angle, the second row a y scale
 * across it plus a shear along it, the third row the translation.
 */
public class MatrixDecomposer {
    private final double scaleX;
    private final double scaleY;
    private final double rotation;
    private final double shear;
    private final double translateX;
    private final double translateY;

    public MatrixDecomposer(Matrix3x3 matrix) {
        double[][] m = matrix.getArray();
        double a = m[0][0], b = m[0][1], c = m[1][0], d = m[1][1];
        this.scaleX = Math.sqrt(a * a + b * b);
        // A zero first row gives rotation 0, as atan2(0, 0) is 0.
        this.rotation = Math.atan2(b, a);
        double cos = Math.cos(this.rotation);
        double sin = Math.sin(this.rotation);
        // Shear is the second row along the rotated x axis, scaleY the part across it; e.g. a=2,
        // b=0, c=1, d=3 gives scaleX 2, rotation 0, shear 1, scaleY 3.
        this.shear = c * cos + d * sin;
        this.scaleY = d * cos - c * sin;
        this.translateX = m[2][0];
        this.translateY = m[2][1];
    }

    /** The parts in the order x scale, y scale, rotation (radians), shear, x and y translation. */
    public double[] getComponents() {
        return new double[]{ scaleX, scaleY, rotation, shear, translateX, translateY };
    }

    /** The matrix built again from its scale, rotation and shear, without the translation. */
    public Matrix3x3 getNormalizedMatrix() {
        double cos = Math.cos(rotation);
        double sin = Math.sin(rotation);
        return new Matrix3x3(new double[][]{
                { scaleX * cos, scaleX * sin, 0 },
                { shear * cos - scaleY * sin, shear * sin + scaleY * cos, 0 },
                { 0, 0, 1 }
        });
    }
}
