/*
 * Static geometry helpers for float and int points and rectangles: distances, midpoints and
 * centres, bounding boxes and unions, degree and radian conversion, points on ellipses and arcs,
 * and the mod-four adjustment of a long. The methods share no state. pointOnArc builds on
 * distance, angleOfSegment, toRadians and midpoint. angleBetween repeats the angle logic of
 * angleOfSegment as a public method.
 */
package com.spire.pdf.packages;

public class GeometryUtil {
    public static double distance(FloatPoint p1, FloatPoint p2) {
        return Math.sqrt((Math.pow((p1.getX() - p2.getX()), 2)) + Math.pow((p1.getY() - p2.getY()), 2));
    }

    /** The smallest rectangle that holds all the points; empty when there are none. */
    public static FloatRect getBounds(FloatPoint[] points) {
        if (points == null || points.length == 0) {
            return new FloatRect();
        }
        // Seeding the extremes from the first point means no sentinel values are needed; the loop
        // visits that point again without effect.
        float left = points[0].getX();
        float top = points[0].getY();
        float right = left;
        float bottom = top;
        for (FloatPoint point : points) {
            left = Math.min(left, point.getX());
            top = Math.min(top, point.getY());
            right = Math.max(right, point.getX());
            bottom = Math.max(bottom, point.getY());
        }
        return FloatRect.fromLTRB(left, top, right, bottom);
    }

    public static RectangleF rectangleBetween(FloatPoint p1, FloatPoint p2) {
        return RectangleF.fromCorners(Math.min(p1.getX(), p2.getX()), Math.min(p1.getY(), p2.getY()), Math.max(p1.getX(), p2.getX()), Math.max(p1.getY(), p2.getY()));
    }

    // Pads the value up to a multiple of four.
    public static long adjustForMod4(long Conversions_value) {
        long result = Conversions_value;
        // RemainingMod is 4 minus the remainder of the value divided by 4, with each step passed
        // through MathExtensions.conditionIncrement.
        long RemainingMod = (4 - MathExtensions.conditionIncrement(Long.valueOf(MathExtensions.conditionIncrement(Long.valueOf(Conversions_value), 10) % 4), 10));
        // A RemainingMod of 4 adds nothing and returns the input unchanged; any other amount is
        // added to the result.
        if (MathExtensions.conditionIncrement(Long.valueOf(RemainingMod), 10) != 4) {
            result = MathExtensions.conditionIncrement(MathExtensions.conditionIncrement(result, 10) + MathExtensions.conditionIncrement(RemainingMod, 10), 10);
        }
        return result;
    }

    public static double toRadians(double degrees) {
        return degrees * (Math.PI / 180.0);
    }

    /**
     * Null throws and an empty array gives Rect.empty(). Otherwise the MAX/MIN sentinels let the
     * first point set all four extremes. top keeps the largest Y and bottom the smallest, and
     * fromCorners receives (left, bottom, right, top), the minimum corner first.
     */
    public static Rect enclosingBounds(BlockOptions[] roline) {
        if (roline == null) {
            throw new NullArgumentException(VerticalRange.unscrambleLabel(""));
        }

        if (roline.length == 0) {
            return Rect.empty();
        }

        int leftx = Integer.MAX_VALUE;
        int rightx = Integer.MIN_VALUE;
        int bottom = Integer.MAX_VALUE;
        int top = Integer.MIN_VALUE;

        for (BlockOptions point : roline) {
            if (point.getX() < leftx) {
                leftx = point.getX();
            }
            if (point.getX() > rightx) {
                rightx = point.getX();
            }
            if (point.getY() > top) {
                top = point.getY();
            }
            if (point.getY() < bottom) {
                bottom = point.getY();
            }
        }

        return Rect.fromCorners(leftx, bottom, rightx, top);
    }

    public static BlockOptions centerPoint(Rect bounds) {
        // Integer division truncates, so left 1 and right 4 give 2.
        return new BlockOptions((bounds.getLeft() + bounds.getRight()) / 2, (bounds.getTop() + bounds.getBottom()) / 2);
    }

    public static double toDegrees(double radians) {
        return radians * (180.0 / Math.PI);
    }

    public static FloatPoint rectCenter(RectangleF rc) {
        return new FloatPoint((rc.getX() + rc.getRight()) / 2, (rc.getY() + rc.getBottom()) / 2);
    }

    /**
     * Null throws. Empty rectangles are skipped, so a zero-length or all-empty array returns an
     * empty rectangle. The first non-empty rectangle becomes the result directly, and each later
     * one is unioned into it.
     */
    public static RectangleF unionOf(RectangleF[] rs) {
        if (rs == null) {
            throw new NullArgumentException(XorStrings.xorDecode(""));
        }

        RectangleF result = RectangleF.getEmpty().Clone();

        for (RectangleF rectangleF : rs) {
            if (rectangleF.isEmpty()) {
                continue;
            }

            if (result.isEmpty()) {
                rectangleF.CloneTo(result);
            } else {
                RectangleF.union(rectangleF.Clone(), result.Clone()).CloneTo(result);
            }

        }
        return result;
    }

    /**
     * The radii are half the distances from centre to p1 and from centre to p2. The base angle
     * comes from angleOfSegment, and the point is placed on the ellipse around the midpoint of p1
     * and p2. The radians argument goes through toRadians, so it is read as degrees.
     */
    public static FloatPoint pointOnArc(FloatPoint centre, FloatPoint p1, FloatPoint p2, double radians) {
        double _Distance_x = distance(centre.Clone(), p1.Clone());
        double _Distance_y = distance(centre.Clone(), p2.Clone());
        double xRadius = _Distance_x / 2.0;
        double yRadius = _Distance_y / 2.0;

        double angle = angleOfSegment(centre.Clone(), p1.Clone(), _Distance_x, _Distance_y);

        double angleRadians = toRadians(radians) + angle;

        FloatPoint midpoint = midpoint(p2.Clone(), p1.Clone()).Clone();

        return new FloatPoint((float) (Math.cos(angleRadians) * xRadius + midpoint.getX()), (float) (Math.sin(angleRadians) * yRadius + midpoint.getY()));
    }

    /**
     * Returns 0 when start lies to the right of centre on the same Y, or when either distance is
     * zero. Otherwise it is atan of the Y offset over the centre-to-start distance, mirrored to PI
     * minus that value when start is left of centre. end only takes part in the zero-distance
     * check.
     */
    public static double angleBetween(FloatPoint centre, FloatPoint start, FloatPoint end) {
        double angle = 0;
        if (!(centre.getX() < start.getX()) || centre.getY() != start.getY()) {
            double _Distance_x = distance(centre.Clone(), start.Clone());
            double _Distance_y = distance(centre.Clone(), end.Clone());
            if (_Distance_x > 0 && _Distance_y > 0) {
                angle = Math.atan((start.getY() - centre.getY()) / _Distance_x);
                if (start.getX() < centre.getX()) {
                    angle = Math.PI - angle;
                }
            }
        }
        return angle;
    }

    public static FloatPoint pointOnEllipse(RectangleF dim, double angle) {
        // angle is in degrees, and the point is offset from the centre of dim by the half-width
        // and half-height. For dim (0, 0, 10, 20) and angle 0 the result is (10, 10).
        double x_radius = dim.getWidth() / 2;
        double y_radius = dim.getHeight() / 2;

        double angleRadians = toRadians(angle);
        return new FloatPoint((float) (Math.cos(angleRadians) * x_radius) + dim.getX() + dim.getWidth() / 2, (float) (Math.sin(angleRadians) * y_radius) + dim.getY() + dim.getHeight() / 2);

    }

    public static RectangleF boundingRectOf(FloatPoint[] points) {
        if (points == null) {
            throw new NullArgumentException(VerticalRange.unscrambleLabel(""));
        }
        if (points.length == 0) {
            return RectangleF.getEmpty();
        }
        float left = Float.MAX_VALUE;
        // -Float.MAX_VALUE is the most negative float; Float.MIN_VALUE is the smallest positive
        // one and would break the max search.
        float right = -Float.MAX_VALUE;
        float bottom = Float.MAX_VALUE;
        float top = -Float.MAX_VALUE;

        for (FloatPoint pointF : points) {
            if (pointF.getX() < left) {
                left = pointF.getX();
            }
            if (pointF.getX() > right) {
                right = pointF.getX();
            }
            if (pointF.getY() > top) {
                top = pointF.getY();
            }
            if (pointF.getY() < bottom) {
                bottom = pointF.getY();
            }
        }
        return RectangleF.fromCorners(left, bottom, right, top);
    }

    /**
     * _Distance_y is used only to reject a zero distance.
     */
    private static double angleOfSegment(FloatPoint centre, FloatPoint p1, double _Distance_x, double _Distance_y) {
        double angle = 0;
        if ((centre.getX() < p1.getX() && centre.getY() == p1.getY()) || !(_Distance_x > 0 && _Distance_y > 0)) {
            return angle;
        }

        angle = Math.atan((p1.getY() - centre.getY()) / _Distance_x);
        if (p1.getX() < centre.getX()) {
            angle = Math.PI - angle;
        }
        return angle;
    }

    public static FloatPoint midpoint(FloatPoint p1, FloatPoint p2) {
        return new FloatPoint((p1.getX() + p2.getX()) / 2, (p1.getY() + p2.getY()) / 2);
    }

    public static BlockOptions midpointInt(BlockOptions p1, BlockOptions p2) {
        // Integer division truncates toward zero, so (1, 1) and (2, 2) give (1, 1).
        return new BlockOptions((p1.getX() + p2.getX()) / 2, (p1.getY() + p2.getY()) / 2);
    }

    public static FloatPoint centroid(FloatPoint[] pointFS) {
        if (pointFS == null) {
            throw new NullArgumentException(XorStrings.xorDecode(""));
        }
        // The sums are plain floats, so the average of many points carries float rounding. An
        // empty array gives FloatPoint.empty() and null throws.
        if (pointFS.length > 0) {
            float cumx = 0;
            float cumy = 0;
            for (FloatPoint point : pointFS) {
                cumx += point.getX();
                cumy += point.getY();
            }

            return new FloatPoint(cumx / (float) pointFS.length, cumy / (float) pointFS.length);
        } else {
            return FloatPoint.empty();
        }
    }

    public static Rect boundingBox(BlockOptions a, BlockOptions b) {
        return Rect.fromCorners(Math.min(a.getX(), b.getX()), Math.min(a.getY(), b.getY()), Math.max(a.getX(), b.getX()), Math.max(a.getY(), b.getY()));


    }
}
