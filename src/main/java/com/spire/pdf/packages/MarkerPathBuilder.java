/*
 * Builds vector paths for chart data-point markers and adds them to a canvas. drawMarker first
 * drops any marker whose centre lies outside the canvas clip bounds. buildMarkerPath then picks a
 * shape code, sizes a square box around the centre and adds that shape's figures. It sets the pen,
 * and the brush only for filled shapes. createMarkerPath sizes the box from the marker's font
 * size, while createDefaultMarkerPath uses a fixed side of 7.
 */
package com.spire.pdf.packages;

public class MarkerPathBuilder {
    /**
     * Plus sign: a vertical line through the centre from the top edge to the bottom edge and a
     * horizontal line from the left edge to the right edge. They are added as two separate
     * figures, so they are not joined.
     */
    private static void addCrossPath(FloatRect markerBox, BorderLine path) {
        FloatPoint top = new FloatPoint(markerBox.getX() + markerBox.getWidth() / 2.0F, markerBox.getY());
        FloatPoint bottom = new FloatPoint(markerBox.getX() + markerBox.getWidth() / 2.0F, markerBox.getY() + markerBox.getHeight());
        FloatPoint left = new FloatPoint(markerBox.getX(), markerBox.getY() + markerBox.getHeight() / 2.0F);
        FloatPoint right = new FloatPoint(markerBox.getX() + markerBox.getWidth(), markerBox.getY() + markerBox.getHeight() / 2.0F);
        path.addFigure(PathFigure.fromLine(top, bottom));
        path.addFigure(PathFigure.fromLine(left, right));
    }

    /**
     * The bar spans the full box width and a quarter of its height, centred, so an 8 by 8 box at y
     * gives an 8 by 2 rectangle from y+3 to y+5.
     */
    private static void addCenteredBar(FloatRect markerBox, BorderLine path) {
        FloatPoint center = new FloatPoint(markerBox.getX() + markerBox.getWidth() / 2.0F, markerBox.getY() + markerBox.getHeight() / 2.0F);
        float barWidth = markerBox.getWidth();
        float barHeight = markerBox.getHeight() / 4.0F;
        addRectanglePath(new FloatRect(center.getX() - barWidth / 2.0F, center.getY() - barHeight / 2.0F, barWidth, barHeight), path);
    }
    /**
     * The box is a square centred on the point. With the default side of 7 and centre (20,30) its
     * corner is at (16.5,26.5); otherwise the side comes from getFontSizeOrDefault.
     */
    private static FloatRect createMarkerBox(FloatPoint markerCenter, LayoutSettings marker, boolean useDefaultSize) {
        float size = MathExtensions.toFloat(useDefaultSize ? 7.0 : marker.getFontSizeOrDefault());
        return new FloatRect(markerCenter.getX() - size / 2.0F, markerCenter.getY() - size / 2.0F, size, size);
    }

    /**
     * Markers outside the clip are skipped silently, and a null path (shape code 5) adds nothing
     * to the canvas.
     */
    public static void drawMarker(FloatPoint markerCenter, LayoutSettings marker, int dataPointIndex, RenderContext2 context) {
        if (!isWithinPlotArea(markerCenter, context)) {
            return;
        }
        BorderLine path;
        if ((path = createMarkerPath(markerCenter, marker, dataPointIndex, context)) != null) {
            context.getCanvas().addChild(path);
        }
    }

    public static BorderLine createMarkerPath(FloatPoint markerCenter, LayoutSettings marker, int dataPointIndex, RenderContext2 context) {
        return buildMarkerPath(markerCenter, marker, dataPointIndex, context, false);
    }

    /**
     * An empty clip bounds rectangle counts as no limit and returns true; otherwise the centre
     * must lie inside the bounds, edges included.
     */
    private static boolean isWithinPlotArea(FloatPoint markerCenter, RenderContext2 context) {
        FloatRect bounds;
        if (!(bounds = new BoundsCalculator().computeBounds(context.getCanvas().getClip())).isEmpty() && (!(markerCenter.getX() >= bounds.getX()) || !(markerCenter.getX() <= bounds.getMaxX()) || !(markerCenter.getY() >= bounds.getY()) || !(markerCenter.getY() <= bounds.getMaxY()))) {
            return false;
        }
        return true;
    }

    /**
     * The two diagonals run corner to corner as separate figures.
     */
    private static void addDiagonalCross(FloatRect markerBox, BorderLine path) {
        FloatPoint topLeft = new FloatPoint(markerBox.getX(), markerBox.getY());
        FloatPoint bottomRight = new FloatPoint(markerBox.getX() + markerBox.getWidth(), markerBox.getY() + markerBox.getHeight());
        FloatPoint bottomLeft = new FloatPoint(markerBox.getX(), markerBox.getY() + markerBox.getHeight());
        FloatPoint topRight = new FloatPoint(markerBox.getX() + markerBox.getWidth(), markerBox.getY());
        path.addFigure(PathFigure.fromLine(topLeft, bottomRight));
        path.addFigure(PathFigure.fromLine(bottomLeft, topRight));
    }

    /**
     * Same as createMarkerPath, except that the box has the fixed side of 7 instead of the font
     * size.
     */
    public static BorderLine createDefaultMarkerPath(FloatPoint markerCenter, LayoutSettings marker, int dataPointIndex, RenderContext2 context) {
        return buildMarkerPath(markerCenter, marker, dataPointIndex, context, true);
    }

    /**
     * The square is a quarter of the box's width and height, centred, so an 8 by 8 box gives a 2
     * by 2 square.
     */
    private static void addSmallSquare(FloatRect markerBox, BorderLine path) {
        FloatPoint center = new FloatPoint(markerBox.getX() + markerBox.getWidth() / 2.0F, markerBox.getY() + markerBox.getHeight() / 2.0F);
        float squareWidth = markerBox.getWidth() / 4.0F;
        float squareHeight = markerBox.getHeight() / 4.0F;
        addRectanglePath(new FloatRect(center.getX() - squareWidth / 2.0F, center.getY() - squareHeight / 2.0F, squareWidth, squareHeight), path);
    }

    /**
     * Draws three lines, the two diagonals plus the vertical centre line, with no horizontal line.
     */
    private static void addAsteriskPath(FloatRect markerBox, BorderLine path) {
        addDiagonalCross(markerBox, path);
        FloatPoint top = new FloatPoint(markerBox.getX() + markerBox.getWidth() / 2.0F, markerBox.getY());
        FloatPoint bottom = new FloatPoint(markerBox.getX() + markerBox.getWidth() / 2.0F, markerBox.getY() + markerBox.getHeight());
        path.addFigure(PathFigure.fromLine(top, bottom));
    }

    private static BorderLine buildMarkerPath(FloatPoint markerCenter, LayoutSettings marker, int dataPointIndex, RenderContext2 context, boolean useDefaultSize) {
        // Level 0 uses the per-data-point marker type from the graphics state; any other level is
        // used directly as the shape code.
        int markerType = marker.getLevel() == 0 ? context.getStyles().getGraphicsState().getMarkerType(dataPointIndex) : marker.getLevel();
        // Code 5 gives no path, which drawMarker treats as nothing to draw.
        if (markerType == 5) {
            return null;
        }
        FloatRect markerBox = MarkerPathBuilder.createMarkerBox(markerCenter, marker, useDefaultSize);
        BorderLine path = new BorderLine();
        LayoutSettings effectiveMarker;
        // Codes map to shapes as follows: 1 circle, 2 bar, 3 diamond, 4 small square, 6 and 8
        // rectangle, 7 plus, 9 asterisk, 10 triangle, 11 diagonal cross. Any other code adds no
        // figure, but the path still gets a pen and brush below.
        switch (markerType) {
            case 1:
                while (true) {
                    if (1 != 0) {
                        MarkerPathBuilder.addCirclePath(markerBox, path);
                        effectiveMarker = marker;
                        break;
                    }
                }
                break;
            case 2:
                MarkerPathBuilder.addCenteredBar(markerBox, path);
                effectiveMarker = marker;
                break;
            case 3:
                MarkerPathBuilder.addDiamondPath(markerBox, path);
                effectiveMarker = marker;
                break;
            case 6:
            case 8:
                MarkerPathBuilder.addRectanglePath(markerBox, path);
                effectiveMarker = marker;
                break;
            case 10:
                MarkerPathBuilder.addTrianglePath(markerBox, path);
                effectiveMarker = marker;
                break;
            case 7:
                MarkerPathBuilder.addCrossPath(markerBox, path);
                effectiveMarker = marker;
                break;
            case 4:
                MarkerPathBuilder.addSmallSquare(markerBox, path);
                effectiveMarker = marker;
                break;
            case 11:
                MarkerPathBuilder.addDiagonalCross(markerBox, path);
                effectiveMarker = marker;
                break;
            case 9:
                MarkerPathBuilder.addAsteriskPath(markerBox, path);
                effectiveMarker = marker;
                break;
            default:
                effectiveMarker = marker;
                break;
        }
        // The brush is resolved for every code but is applied only to filled shapes below, while
        // the pen is always set.
        BrushSource brush = NumberFormatter2.resolveBrush(effectiveMarker.getSettings(), context.getStyles().getGraphicsState(), dataPointIndex, path);
        ObjectDrawContext pen = NumberFormatter2.resolveOutlinePen(marker.getSettings(), context.getStyles().getGraphicsState(), dataPointIndex);
        path.setPen(pen);
        // Line-only markers (cross, diagonal cross, asterisk) get no fill
        if (markerType != 7 && markerType != 11 && markerType != 9) {
            path.setShading(brush);
        }
        return path;
    }

    /**
     * The diamond joins the midpoints of the top, right, bottom and left edges, in that order.
     */
    private static void addDiamondPath(FloatRect markerBox, BorderLine path) {
        FloatPoint[] points = new FloatPoint[4];
        points[0] = new FloatPoint(markerBox.getX() + markerBox.getWidth() / 2.0F, markerBox.getY());
        points[1] = new FloatPoint(markerBox.getX() + markerBox.getWidth(), markerBox.getY() + markerBox.getHeight() / 2.0F);
        points[2] = new FloatPoint(markerBox.getX() + markerBox.getWidth() / 2.0F, markerBox.getY() + markerBox.getHeight());
        points[3] = new FloatPoint(markerBox.getX(), markerBox.getY() + markerBox.getHeight() / 2.0F);
        PathFigure figure = PathFigure.fromCurve(points, true);
        path.addFigure(figure);
    }

    /**
     * Uses the whole given box; the bar and small-square helpers call it with smaller boxes.
     */
    private static void addRectanglePath(FloatRect markerBox, BorderLine path) {
        PathFigure figure = PathFigure.fromRectangle(markerBox);
        path.addFigure(figure);
    }

    /**
     * The triangle has its apex at the top centre and its base along the bottom edge.
     */
    private static void addTrianglePath(FloatRect markerBox, BorderLine path) {
        FloatPoint[] points = new FloatPoint[3];
        points[0] = new FloatPoint(markerBox.getX() + markerBox.getWidth() / 2.0F, markerBox.getY());
        points[1] = new FloatPoint(markerBox.getX() + markerBox.getWidth(), markerBox.getY() + markerBox.getHeight());
        points[2] = new FloatPoint(markerBox.getX(), markerBox.getY() + markerBox.getHeight());
        PathFigure figure = PathFigure.fromCurve(points, true);
        path.addFigure(figure);
    }

    /**
     * The circle is a single arc segment built from the box, so it fits inside the square marker
     * box.
     */
    private static void addCirclePath(FloatRect markerBox, BorderLine path) {
        PathFigure figure = new PathFigure();
        figure.addArc(new ArcSegment(markerBox));
        path.addFigure(figure);
    }
}
