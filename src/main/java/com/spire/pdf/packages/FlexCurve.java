package com.spire.pdf.packages;

/**
 * A cubic Bézier curve of a flex (the two curves CurvePairBuilder collects): its two control
 * points and its end point, moved by the matrix into device space.
 */
public final class FlexCurve {
    private final double[] pointsX = new double[3];
    private final double[] pointsY = new double[3];

    private FlexCurve() {
    }

    /** The curve through the control points (x1, y1), (x2, y2) to (x3, y3), moved by the matrix. */
    public static FlexCurve relativeCurveTo(TransformMatrix matrix, double x1, double y1, double x2, double y2,
            double x3, double y3) {
        FlexCurve curve = new FlexCurve();
        double[] xs = {x1, x2, x3};
        // Each coordinate pair is moved by the matrix in the order first control point, second
        // control point, end point.
        double[] ys = {y1, y2, y3};
        // One-element arrays receive transform's output and are reused for all three points.
        double[] x = new double[1];
        double[] y = new double[1];
        for (int i = 0; i < 3; i++) {
            matrix.transform(xs[i], ys[i], x, y);
            curve.pointsX[i] = x[0];
            curve.pointsY[i] = y[0];
        }
        return curve;
    }
}
