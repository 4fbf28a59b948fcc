package com.spire.pdf.packages;

/**
 * An arc of the ellipse inscribed in a rectangle, from a start angle over a sweep angle, both in
 * degrees, clockwise on the y-down page as the drawing model measures them. Angles are true
 * angles about the ellipse's center. The arc is given to path figures as cubic Bezier curves of at
 * most a quarter turn each.
 */
public class ArcSegment {
    private final FloatRect bounds;
    private final double startAngle;
    private final double sweepAngle;

    /** The whole ellipse. */
    public ArcSegment(FloatRect bounds) {
        // Start 0 is the rightmost point; a 360 sweep goes all the way round.
        this(bounds, 0.0, 360.0);
    }

    public ArcSegment(FloatRect bounds, double startAngle, double sweepAngle) {
        this.bounds = bounds;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    public double getStartAngle() {
        return startAngle;
    }

    public double getSweepAngle() {
        return sweepAngle;
    }

    /** The center of the ellipse. */
    public FloatPoint getCenter() {
        // The box's corner plus the radii.
        return new FloatPoint((float) (bounds.getX() + radiusX()), (float) (bounds.getY() + radiusY()));
    }

    public FloatPoint getStart() {
        return pointAt(parameterOf(startAngle));
    }

    public FloatPoint getMiddle() {
        return pointAt(parameterOf(startAngle + sweepAngle / 2.0));
    }

    public FloatPoint getEnd() {
        return pointAt(parameterOf(startAngle + sweepAngle));
    }

    /** The arc as cubic Bezier curves, in drawing order; none for an empty sweep. */
    public BezierCurve[] getCurves() {
        // A zero sweep gives no curves, and the start and end points coincide.
        if (sweepAngle == 0.0) {
            return new BezierCurve[0];
        }
        // One curve per begun quarter turn: a 100 degree sweep gives 2 curves of 50 degrees, 360
        // gives 4.
        int count = (int) Math.ceil(Math.abs(sweepAngle) / 90.0);
        BezierCurve[] curves = new BezierCurve[count];
        double step = sweepAngle / count;
        double from = parameterOf(startAngle);
        for (int i = 0; i < count; i++) {
            double to = parameterOf(startAngle + step * (i + 1));
            // 4/3 tan(dt/4) scales the tangent to the control points of a cubic close to the arc;
            // a quarter turn gives about 0.5523.
            double k = 4.0 / 3.0 * Math.tan((to - from) / 4.0);
            FloatPoint start = pointAt(from);
            FloatPoint end = pointAt(to);
            BezierCurve curve = new BezierCurve();
            curve.setStartPoint(start);
            curve.setStartControl(offset(start, tangentAt(from), k));
            // Negative, so the end control lies back along the tangent, inside the arc.
            curve.setEndControl(offset(end, tangentAt(to), -k));
            curve.setEndPoint(end);
            curves[i] = curve;
            from = to;
        }
        return curves;
    }

    private double radiusX() {
        return bounds.getWidth() / 2.0;
    }

    private double radiusY() {
        return bounds.getHeight() / 2.0;
    }

    /** The ellipse parameter of the point at the given true angle, kept within a quarter turn of it. */
    private double parameterOf(double angle) {
        double radians = Math.toRadians(angle);
        // On an ellipse the point at a true angle has parameter atan2(rx sin, ry cos); for a
        // circle both are equal.
        double t = Math.atan2(radiusX() * Math.sin(radians), radiusY() * Math.cos(radians));
        // atan2 alone wraps to (-pi, pi]; the remainder keeps the parameter near the angle, so 270
        // degrees gives 3pi/2, not -pi/2, and sweeps past 180 keep their direction.
        double delta = Math.IEEEremainder(t - radians, 2.0 * Math.PI);
        return radians + delta;
    }

    private FloatPoint pointAt(double t) {
        double cx = bounds.getX() + radiusX();
        double cy = bounds.getY() + radiusY();
        return new FloatPoint((float) (cx + radiusX() * Math.cos(t)), (float) (cy + radiusY() * Math.sin(t)));
    }

    private FloatPoint tangentAt(double t) {
        // The derivative of pointAt; not unit length, the factor k scales it.
        return new FloatPoint((float) (-radiusX() * Math.sin(t)), (float) (radiusY() * Math.cos(t)));
    }

    private static FloatPoint offset(FloatPoint point, FloatPoint direction, double scale) {
        return new FloatPoint((float) (point.getX() + direction.getX() * scale),
                (float) (point.getY() + direction.getY() * scale));
    }
}
