/*
 * Translates path figures into tagged path commands written through the writer held by the builder
 * context. The visitor must be driven in order: visitPathFigure arms figureStarted and resets
 * lastPoint, each segment visit either opens the figure with a move-to at its first point or
 * continues it with line or curve commands, and endPathFigure adds a close suffix for closed
 * figures. lastPoint carries the pen position between segments, so a curve that does not start
 * where the previous segment ended gets a joining line first.
 */
package com.spire.pdf.packages;

public class PathGeometryWriter
        extends ContentVisitor2 {
    private DocumentBuilderContext geometrySink;
    private boolean figureStarted;
    private FloatPoint lastPoint = FloatPoint.zero();

    @Override
    public void endPathFigure(PathFigure figure) {
        // Only a figure that wrote at least one segment, which clears figureStarted, gets the
        // close suffix; a closed figure with no segments emits nothing.
        if (!figureStarted && figure.isClosed()) {
            writer().writeSuffix(CommandSuffix.CLOSE_FIGURE);
        }
    }

    @Override
    public void visitTextSegment(LineSegment2 segment) {
        if (segment.getPoints().size() <= 0) {
            return;
        }

        // For points A, B, C in a new figure this writes move-to A, then line-to B and C; in a
        // figure already running it writes line-to A, B and C.
        for (int i = 0; i < segment.getPoints().size(); i++) {
            if (figureStarted) {
                beginFigure((FloatPoint) segment.getPoints().get(0));
                figureStarted = false;
            } else {
                lineTo((FloatPoint) segment.getPoints().get(i));
            }
        }

        lastPoint = (FloatPoint) segment.getPoints().get(segment.getPoints().size() - 1);
    }

    @Override
    public void visitArcSegment(CubicBezier segment) {
        if (figureStarted) {
            beginFigure(segment.getPoints().getStartPoint());
            figureStarted = false;
        } else if (!FloatPoint.isEqual(lastPoint, segment.getPoints().getStartPoint())) {
            lineTo(segment.getPoints().getStartPoint());
        }

        curveTo(new FloatPoint[] {
                segment.getPoints().getStartControl(),
                segment.getPoints().getEndControl(),
                segment.getPoints().getEndPoint()
        });

        lastPoint = segment.getPoints().getEndPoint();
    }

    public PathGeometryWriter(DocumentBuilderContext context) {
        geometrySink = context;
    }

    private void beginFigure(FloatPoint startPoint) {
        writer().writePoint(startPoint);
        writer().writeGroup(CommandGroup.MOVE_TO);
        writer().writeSuffix(CommandSuffix.BEGIN_PATH);
    }

    private TaggedStreamWriter writer() {
        return geometrySink.getWriter();
    }

    @Override
    public void visitPathFigure(PathFigure figure) {
        figureStarted = true;
        lastPoint = FloatPoint.zero();
    }

    private void lineTo(FloatPoint point) {
        writer().writePoint(point);
        writer().writeGroup(CommandGroup.LINE_TO);
        writer().writeSuffix(CommandSuffix.LINE_SEGMENT);
    }

    private void curveTo(FloatPoint[] points) {
        writer().writePoint(points[0]);
        writer().writeGroup(CommandGroup.CURVE_CONTROL_1);

        writer().writePoint(points[1]);
        writer().writeGroup(CommandGroup.CURVE_CONTROL_2);

        writer().writePoint(points[2]);
        writer().writeGroup(CommandGroup.LINE_TO);

        writer().writeSuffix(CommandSuffix.CURVE_SEGMENT);
    }
}
