package com.spire.pdf.packages;

/**
 * Finds where a pie label goes by default: along the slice's median angle, from the pie center to
 * the slice edge, pulled in by half the label's size so the label stays inside the slice.
 */
public final class LeaderIntersector {

    private LeaderIntersector() {
    }

    /**
     * Gives the start point (the pie center) in start[0] and the end point (the median ray's point
     * on the slice's ellipse shrunk by half the label size) in end[0]; false, with no end point,
     * when the label does not fit inside the slice's ellipse.
     */
    public static boolean intersect(LabelPlacement label, FloatPoint[] end, FloatPoint[] start) {
        FloatRect bounds = label.getElementBounds();
        start[0] = label.getCenter();
        // Cleared first, so a false result never leaves an end point from an earlier call.
        end[0] = null;
        double angle = label.getAngle();
        // Missing label bounds count as a zero-size label, which leaves the slice bounds unshrunk.
        float halfWidth = label.getLabelBounds() == null ? 0 : label.getLabelBounds().getWidth() / 2;
        float halfHeight = label.getLabelBounds() == null ? 0 : label.getLabelBounds().getHeight() / 2;
        // Shrinks the bounds by half the label on each side, e.g. 100×80 bounds and a 20×10 label
        // give 80×70.
        FloatRect inner = new FloatRect(bounds.getX() + halfWidth, bounds.getY() + halfHeight,
                bounds.getWidth() - 2 * halfWidth, bounds.getHeight() - 2 * halfHeight);
        // A NaN angle, or a label as wide or as tall as the bounds, has no fit; the negated tests
        // also reject NaN sizes.
        if (Double.isNaN(angle) || !(inner.getWidth() > 0) || !(inner.getHeight() > 0)) {
            return false;
        }
        end[0] = new ArcSegment(inner, 0, angle).getEnd();
        return true;
    }
}
