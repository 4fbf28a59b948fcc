package com.spire.pdf.packages;

/**
 * An elliptical arc segment of a path figure: the arc of the ellipse of the given radii about the
 * given center, from a start angle over a sweep angle, both in degrees, clockwise on the y-down
 * page. The start angle is also read and set as the angle and the sweep as the rotation (a figure
 * flipped upside down mirrors both). The arc is drawn as cubic Bezier curves of at most a quarter
 * turn each, given as {@link ErrorMessages9}s as {@link PointSegment} holds them.
 */
public class CurveSegment4 extends ContentNode {
    private FloatPoint center;
    private FloatSize size;
    private float startAngle;
    private float sweepAngle;

    public CurveSegment4(FloatPoint center, FloatSize size, float startAngle, float sweepAngle) {
        this.center = center;
        this.size = size;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    /** The center of the ellipse. */
    public FloatPoint getCenter() {
        return center;
    }

    /** The radii of the ellipse: width across, height down. */
    public FloatSize getSize() {
        return size;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public float getSweepAngle() {
        return sweepAngle;
    }

    public float getAngle() {
        return startAngle;
    }

    public void setAngle(float value) {
        startAngle = value;
    }

    public float getRotation() {
        return sweepAngle;
    }

    public void setRotation(float value) {
        sweepAngle = value;
    }

    /** The point the arc starts from. */
    public FloatPoint getPoint() {
        return pointAt(Math.toRadians(startAngle));
    }

    /** The figure that holds this segment (its parent node). */
    public ContentNode getFigure() {
        return getParent();
    }

    /** The arc as cubic Bezier curves, in drawing order; none for an empty sweep. */
    public ErrorMessages9[] getCurves() {
        // Only an exact zero sweep gives no curves; a tiny sweep still gives one.
        if (sweepAngle == 0.0f) {
            return new ErrorMessages9[0];
        }
        // The arc is cut into equal pieces of at most 90 degrees; for example, a sweep of 100
        // gives 2 pieces of 50, and -270 gives 3.
        int count = (int) Math.ceil(Math.abs(sweepAngle) / 90.0);
        ErrorMessages9[] curves = new ErrorMessages9[count];
        // The step keeps the sign of the sweep, so a negative sweep runs the other way.
        double step = Math.toRadians(sweepAngle) / count;
        double from = Math.toRadians(startAngle);
        for (int i = 0; i < count; i++) {
            double to = from + step;
            // k = 4/3 * tan(step/4) is the handle length of a Bezier arc per unit tangent; for a
            // 90 degree step, k is about 0.5523.
            double k = 4.0 / 3.0 * Math.tan(step / 4.0);
            FloatPoint start = pointAt(from);
            FloatPoint end = pointAt(to);
            ErrorMessages9 curve = new ErrorMessages9();
            // The start point goes in through setControlPoint1 and the first handle through
            // setStartPoint, the slots in which PointSegment holds them.
            curve.setControlPoint1(start);
            curve.setStartPoint(offset(start, tangentAt(from), k));
            // The second handle is measured back from the end along the tangent, hence -k.
            curve.setControlPoint2(offset(end, tangentAt(to), -k));
            curve.setEndPoint(end);
            curves[i] = curve;
            from = to;
        }
        return curves;
    }

    /** The same curves, for callers that take the segment's control points. */
    public ErrorMessages9[] getControlPoints() {
        return getCurves();
    }

    @Override
    public void accept(ContentVisitor2 visitor) {
        visitor.visitSegment(this);
    }

    private FloatPoint pointAt(double t) {
        // t is the parameter angle of the ellipse; with unequal radii it differs from the angle of
        // the point as seen from the center.
        return new FloatPoint((float) (center.getX() + size.getWidth() * Math.cos(t)),
                (float) (center.getY() + size.getHeight() * Math.sin(t)));
    }

    private FloatPoint tangentAt(double t) {
        // This is the derivative of pointAt, so scaling it by k gives the handle offset.
        return new FloatPoint((float) (-size.getWidth() * Math.sin(t)), (float) (size.getHeight() * Math.cos(t)));
    }

    private static FloatPoint offset(FloatPoint point, FloatPoint direction, double scale) {
        return new FloatPoint((float) (point.getX() + direction.getX() * scale),
                (float) (point.getY() + direction.getY() * scale));
    }
}
