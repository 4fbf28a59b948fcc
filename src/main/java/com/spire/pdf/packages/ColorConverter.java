package com.spire.pdf.packages;

/**
 * Converts between the drawing model's values and the native surface's: a LayoutPolicy matrix to
 * an AffineMatrix2 and back, the scale a matrix applies, and packed ARGB colors.
 */
public final class ColorConverter {
    private ColorConverter() {
    }

    /** The native matrix with the elements of the layout matrix; the identity for null. */
    public static AffineMatrix2 toAffineMatrix(LayoutPolicy matrix) {
        // A null matrix means no transform, so the identity is returned.
        if (matrix == null) {
            return new AffineMatrix2();
        }
        // The arguments go scaleX, shearY, shearX, scaleY, then the translation; the y shear comes
        // second.
        return new AffineMatrix2(matrix.getScaleX(), matrix.getShearY(), matrix.getShearX(),
                matrix.getScaleY(), matrix.getTranslateX(), matrix.getTranslateY());
    }

    /** The layout matrix with the elements of the native matrix. */
    public static LayoutPolicy convertToLayoutPolicy(AffineMatrix2 matrix) {
        // Reads the six elements in the order getElements gives them.
        float[] e = matrix.getElements();
        return new LayoutPolicy(e[0], e[1], e[2], e[3], e[4], e[5]);
    }

    /** How much the matrix scales along x and along y: the lengths of its transformed unit vectors. */
    public static float[] toFloatArray(AffineMatrix2 matrix) {
        float[] e = matrix.getElements();
        // Example: elements 2, 0, 0, 3 give 2 and 3. A pure rotation gives 1 and 1.
        return new float[] {
                (float) Math.sqrt(e[0] * e[0] + e[1] * e[1]),
                (float) Math.sqrt(e[2] * e[2] + e[3] * e[3]) };
    }

    /** The uniform scale the matrix applies: the square root of its determinant's size. */
    public static float scaleOf(AffineMatrix2 matrix) {
        float[] e = matrix.getElements();
        // Example: elements 2, 0, 0, 8 give sqrt(16) = 4. Taking abs lets a mirrored matrix give a
        // positive scale rather than NaN.
        return (float) Math.sqrt(Math.abs(e[0] * e[3] - e[1] * e[2]));
    }

    public static ArgbColor fromRgb(int red, int green, int blue) {
        return ArgbColor.fromRgb(red, green, blue);
    }

    public static int toArgb(ArgbColor color) {
        return color.toArgb();
    }

    /** A solid brush of the colour. */
    public static BrushSource toBrush(ArgbColor color) {
        return new Brush2(Color3.fromColorSpace(color));
    }
}
