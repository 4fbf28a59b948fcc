package com.spire.pdf.packages;

/**
 * Works out the bounds of a cubic Bezier segment: its end points and the points where the curve
 * turns (where a coordinate's derivative is zero inside the segment).
 */
public class CurveBoundsHelper
{
    public FloatRect getBounds(CubicBezier segment)
    {
        BezierCurve curve = segment.getPoints();
        FloatPoint p0 = curve.getStartPoint();
        FloatPoint p1 = curve.getStartControl();
        FloatPoint p2 = curve.getEndControl();
        FloatPoint p3 = curve.getEndPoint();

        float[] xs = extremes(p0.getX(), p1.getX(), p2.getX(), p3.getX());
        float[] ys = extremes(p0.getY(), p1.getY(), p2.getY(), p3.getY());
        // The rectangle runs from the least x and y to the greatest.
        return FloatRect.fromLTRB(xs[0], ys[0], xs[1], ys[1]);
    }

    /** The least and greatest value one coordinate of the curve takes. */
    private static float[] extremes(float a, float b, float c, float d)
    {
        // The end points lie on the curve, so the bounds start there; turning points can only
        // widen them.
        float min = Math.min(a, d);
        float max = Math.max(a, d);
        // the derivative, divided by 3, is qa*t^2 + qb*t + qc
        double qa = -a + 3 * b - 3 * c + d;
        double qb = 2 * (a - 2 * b + c);
        double qc = b - a;
        double[] roots;
        // Near-zero qa means the derivative is linear (or constant, with no root), and the
        // quadratic formula would divide by zero.
        if (Math.abs(qa) < 1e-12)
        {
            roots = Math.abs(qb) < 1e-12 ? new double[0] : new double[] { -qc / qb };
        }
        else
        {
            double disc = qb * qb - 4 * qa * qc;
            // A negative discriminant means the coordinate never turns, so the end points bound
            // it.
            if (disc < 0)
            {
                roots = new double[0];
            }
            else
            {
                double sq = Math.sqrt(disc);
                roots = new double[] { (-qb + sq) / (2 * qa), (-qb - sq) / (2 * qa) };
            }
        }
        for (double t : roots)
        {
            // Roots outside (0, 1) lie off the segment; t of 0 or 1 is an end point, already
            // counted.
            if (t > 0 && t < 1)
            {
                double u = 1 - t;
                // The cubic at t in Bernstein form. Coordinates 0, 1, 1, 0 give qa 0, a root at t
                // = 0.5 and a maximum of 0.75.
                float v = (float) (u * u * u * a + 3 * u * u * t * b + 3 * u * t * t * c + t * t * t * d);
                min = Math.min(min, v);
                max = Math.max(max, v);
            }
        }
        return new float[] { min, max };
    }
}
