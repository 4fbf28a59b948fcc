package com.spire.pdf.packages;

/**
 * An arc part of a path: the arc of the ellipse in the box from one corner point to the other,
 * from the ray through the start point to the ray through the end point, clockwise or not.
 * PathPainter5 starts a new figure after an arc that follows other segments.
 */
public class ArcPart implements SectionWriter {
    private final SourcePoint corner1;
    private final SourcePoint corner2;
    private final SourcePoint start;
    private final SourcePoint end;
    private final boolean clockwise;

    public ArcPart(SourcePoint corner1, SourcePoint corner2, SourcePoint start, SourcePoint end, boolean clockwise) {
        this.corner1 = corner1;
        this.corner2 = corner2;
        this.start = start;
        this.end = end;
        this.clockwise = clockwise;
    }

    @Override
    public void writeTo(DrawingContext context, PathFigure path) {
        FloatPoint p1 = context.convertPoint(corner1);
        FloatPoint p2 = context.convertPoint(corner2);
        // The corners may come in either order; min and max give the box its top-left and
        // bottom-right.
        FloatRect bounds = FloatRect.fromLTRB(Math.min(p1.getX(), p2.getX()), Math.min(p1.getY(), p2.getY()),
                Math.max(p1.getX(), p2.getX()), Math.max(p1.getY(), p2.getY()));
        float centerX = (p1.getX() + p2.getX()) / 2;
        float centerY = (p1.getY() + p2.getY()) / 2;
        FloatPoint from = context.convertPoint(start);
        FloatPoint to = context.convertPoint(end);
        // atan2 gives device-space angles in degrees, -180 to 180, about the box's center.
        double startAngle = Math.toDegrees(Math.atan2(from.getY() - centerY, from.getX() - centerX));
        double endAngle = Math.toDegrees(Math.atan2(to.getY() - centerY, to.getX() - centerX));
        double sweep = endAngle - startAngle;
        // A clockwise sweep ends in (0, 360] and a counter-clockwise one in [-360, 0), so equal
        // start and end angles draw a full ellipse; e.g. start 90, end 0, clockwise: -90 becomes
        // 270.
        if (clockwise && sweep <= 0) {
            sweep += 360.0;
        } else if (!clockwise && sweep >= 0) {
            sweep -= 360.0;
        }
        ArcSegment arc = new ArcSegment(bounds, startAngle, sweep);
        path.addArc(arc);
        // The path goes on from where the arc ends, not from the end point given.
        context.setPathOffset(arc.getEnd());
    }
}
