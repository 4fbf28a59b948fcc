package com.spire.pdf.packages;

/**
 * Plane geometry over float points: distances, directions (in radians, measured from the x axis
 * toward the y axis), line intersections, and the corners of the parallelograms that paths are
 * warped onto (given as upper left, upper right, lower left and lower right).
 */
public final class PointGeometry {
    private PointGeometry() {
    }

    /**
     * Computed in double first, then narrowed to float.
     */
    public static float pointDistance(FloatPoint a, FloatPoint b) {
        return (float) distance(a, b);
    }

    public static double distance(FloatPoint a, FloatPoint b) {
        double dx = b.getX() - a.getX();
        double dy = b.getY() - a.getY();
        return Math.sqrt(dx * dx + dy * dy);
    }

    /** The direction from one point to another, in radians. */
    public static double angleBetween(FloatPoint from, FloatPoint to) {
        // The result lies between -pi and pi; two equal points give 0.
        return Math.atan2(to.getY() - from.getY(), to.getX() - from.getX());
    }

    /** The direction from one point to another, in radians. */
    public static double angle(FloatPoint from, FloatPoint to) {
        return angleBetween(from, to);
    }

    /** The point at the given distance from a point in the given direction (radians). */
    public static FloatPoint offsetPoint(FloatPoint point, double angle, double distance) {
        return new FloatPoint((float) (point.getX() + Math.cos(angle) * distance),
                (float) (point.getY() + Math.sin(angle) * distance));
    }

    /**
     * Where the line through a1 and a2 crosses the line through b1 and b2; null when the lines are
     * parallel.
     */
    public static FloatPoint lineIntersection(FloatPoint a1, FloatPoint a2, FloatPoint b1, FloatPoint b2) {
        double dax = a2.getX() - a1.getX();
        double day = a2.getY() - a1.getY();
        double dbx = b2.getX() - b1.getX();
        double dby = b2.getY() - b1.getY();
        // This is the cross product of the two directions. It is zero when the lines are parallel
        // or when either pair of points coincides. The test is exact, so nearly parallel lines
        // give a point far away.
        double denominator = dax * dby - day * dbx;
        if (denominator == 0) {
            return null;
        }
        // t runs along line a, from 0 at a1 to 1 at a2, and may fall outside that range. Example:
        // a from (0,0) to (2,0) and b from (1,-1) to (1,1) give denominator 4 and t 0.5, so the
        // point is (1,0).
        double t = ((b1.getX() - a1.getX()) * dby - (b1.getY() - a1.getY()) * dbx) / denominator;
        return new FloatPoint((float) (a1.getX() + t * dax), (float) (a1.getY() + t * day));
    }

    /** Whether the point lies in the box spanned by the two end points. */
    public static boolean isBetween(FloatPoint a, FloatPoint b, FloatPoint point) {
        return isBetween(a, b, point, 0f);
    }

    /** Whether the point lies in the box spanned by the two end points, widened by the tolerance. */
    public static boolean isBetween(FloatPoint a, FloatPoint b, FloatPoint point, float tolerance) {
        // The bounds are inclusive, so a point on the box edge counts. Only the box is tested, not
        // the line between the points.
        return point.getX() >= Math.min(a.getX(), b.getX()) - tolerance
                && point.getX() <= Math.max(a.getX(), b.getX()) + tolerance
                && point.getY() >= Math.min(a.getY(), b.getY()) - tolerance
                && point.getY() <= Math.max(a.getY(), b.getY()) + tolerance;
    }

    /**
     * Whether three points lie on one line: the middle one is no farther than the tolerance from
     * the line through the outer ones (or from the outer point, when those coincide).
     */
    public static boolean isDegenerate(FloatPoint first, FloatPoint middle, FloatPoint last, float tolerance) {
        double base = distance(first, last);
        if (base == 0) {
            return distance(first, middle) <= tolerance;
        }
        // The cross product is twice the triangle's area, so dividing by the base gives the middle
        // point's distance from the line. Example: first (0,0), last (4,0) and middle (2,1) give
        // cross 4 and distance 1.
        double cross = (last.getX() - first.getX()) * (middle.getY() - first.getY())
                - (last.getY() - first.getY()) * (middle.getX() - first.getX());
        return Math.abs(cross) / base <= tolerance;
    }

    /**
     * The four corners of the parallelogram with the given upper left, upper right and lower left
     * corners: those three, then the lower right one.
     */
    public static FloatPoint[] completeParallelogram(FloatPoint upperLeft, FloatPoint upperRight, FloatPoint lowerLeft) {
        // The lower right corner is upper right plus (lower left minus upper left). Example: UL
        // (0,0), UR (4,0) and LL (1,3) give LR (5,3).
        FloatPoint lowerRight = new FloatPoint(upperRight.getX() + lowerLeft.getX() - upperLeft.getX(),
                upperRight.getY() + lowerLeft.getY() - upperLeft.getY());
        return new FloatPoint[]{upperLeft, upperRight, lowerLeft, lowerRight};
    }

    /**
     * The corners given as upper left, upper right, lower left, lower right, in order around the
     * shape: upper left, upper right, lower right, lower left.
     */
    public static FloatPoint[] orderCorners(FloatPoint upperLeft, FloatPoint upperRight, FloatPoint lowerLeft, FloatPoint lowerRight) {
        // The last two corners swap places, so drawing the corners in turn traces the outline
        // instead of crossing it.
        return new FloatPoint[]{upperLeft, upperRight, lowerRight, lowerLeft};
    }
}
