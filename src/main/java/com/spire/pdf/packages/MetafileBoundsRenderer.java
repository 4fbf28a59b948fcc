/*
 * Computes the bounding rectangle of everything a metafile record player draws. It does this by
 * acting as a render target whose drawing calls never paint and only widen four running extremes.
 * Shape calls pass their points through includePoints or includePointWithPen, which map them by
 * the current surface transform and widen them by half the current stroke width before
 * updateBounds folds them in. Text is mapped by its own text transform and skips the surface
 * transform. Path, state, record, fill-mode, ROP and drawImage calls throw. Every call reads the
 * player's shared current state through getRecordPlayer(), and getBounds is read after playback to
 * get the result.
 */
package com.spire.pdf.packages;

@Keep
public class MetafileBoundsRenderer extends RenderTarget {
    /**
     * Running extremes of everything included so far; each only moves outward, so the box never
     * shrinks.
     */
    private float minX;
    private float maxX;
    private float minY;
    private float maxY = -3.4028235E38F;

    @Override
    public void setStroking(boolean closed) {
    }

    /**
     * Uses only the top-left and bottom-right corners, mapped by the surface transform and widened
     * by half the stroke width. Example: x=10, y=20, w=30, h=40 under identity with stroke width 2
     * gives corners (10,20) and (40,60), so the bounds grow to at least 9..41 by 19..61.
     */
    private void includeRectangle(FloatRect rect) {
        float halfPenWidth = getHalfPenWidth();
        FloatRect bounds = rect;
        FloatPoint[] points = new FloatPoint[]{new FloatPoint(bounds.getX(), bounds.getY()), new FloatPoint(bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight())};
        includePoints(points, halfPenWidth);
    }

    /**
     * Each point widens the box by pen on every side; with pen 0 only the point itself counts.
     * Example on a fresh renderer: point (5,7) with pen 1.5 gives min (3.5,5.5) and max (6.5,8.5).
     */
    private void updateBounds(FloatPoint point, float pen) {
        minX = Math.min(minX, point.getX() - pen);
        minY = Math.min(minY, point.getY() - pen);
        maxX = Math.max(maxX, point.getX() + pen);
        maxY = Math.max(maxY, point.getY() + pen);
    }

    @Keep
    public void includePointsWithPen(FloatPoint[] points, float pen) {
        for (FloatPoint p : points) {
            updateBounds(p, pen);
        }
    }

    /**
     * A stroke is centred on its geometry, so half its width lies outside the shape; with no
     * stroke in the current state the margin is 0. Width 4 gives 2.
     */
    private float getHalfPenWidth() {
        ObjectDrawContext pen;
        if ((pen = getRecordPlayer().getCurrentState().getStroke()) != null) {
            return pen.getWidth() / 2.0F;
        }
        return 0.0F;
    }

    @Keep
    public void includePointWithPen(FloatPoint point, float pen) {
        FloatPoint[] points = new FloatPoint[1];
        points[0] = point;
        getRecordPlayer().getCurrentState().getSurface().getTransform().transformPoints(points);
        point = points[0];
        updateBounds(point, pen);
    }

    @Keep
    public void includePoints(FloatPoint[] points, float pen) {
        getRecordPlayer().getCurrentState().getSurface().getTransform().transformPoints(points);
        for (FloatPoint point : points) {
            updateBounds(point, pen);
        }
    }

    /**
     * Shared by the path, state, record, fill-mode, ROP and drawImage calls, so playing any of
     * those records through this renderer ends in IllegalStateException instead of a bounds
     * result.
     */
    private static void unsupported() {
        throw new IllegalStateException(StringDecryptor.decrypt(""));
    }

    /**
     * The text size comes from measuring the string when no glyph offsets are given, otherwise
     * from the sum of the offsets. The box from the origin to that size is then mapped by the
     * transform built from the reference point, graphics mode and scales. All four corners are
     * included with pen 0, so the box is covered even if the transform does not keep it
     * axis-aligned.
     */
    private void drawTextRun(FloatPoint referencePoint, String text, FloatSize[] glyphsOffsets, int graphicsMode, float exScale, float eyScale) {
        FloatSize glyphs =
            glyphsOffsets == null ? getRecordPlayer().getCurrentState().measureText(text) : combineGlyphOffsets(glyphsOffsets);
        LayoutPolicy matrix =
            getRecordPlayer().getCurrentState()
                             .createTextTransform(referencePoint, glyphs, graphicsMode, exScale, eyScale);
        FloatPoint[] corners = new FloatPoint[4];
        corners[0] = new FloatPoint(0.0F, 0.0F);
        corners[1] = new FloatPoint(glyphs.getWidth(), 0.0F);
        corners[2] = new FloatPoint(0.0F, glyphs.getHeight());
        corners[3] = new FloatPoint(glyphs.getWidth(), glyphs.getHeight());
        FloatPoint[] transformed = corners;
        matrix.transformPoints(transformed);
        includePointsWithPen(transformed, 0.0F);
    }

    /**
     * Adds the offsets component by component, then adds the Y translation of the current state's
     * transform to the height. Example: offsets (5,0), (6,0) and (4,0) with translate Y 12 give
     * (15,12).
     */
    private FloatSize combineGlyphOffsets(FloatSize[] glyphOffsets) {
        FloatSize result = new FloatSize(0.0F, 0.0F);
        for (FloatSize offset : glyphOffsets) {
            result = FloatSize.add(result, offset);
        }
        return new FloatSize(result.getWidth(), result.getHeight() + getRecordPlayer().getCurrentState().getTransform().getTranslateY());
    }

    @Keep
    public MetafileBoundsRenderer(PdfImage2 metafileInfo, boolean isEmf) {
        // Min fields start at Float.MAX_VALUE and max fields at its negative (maxY in its field
        // initializer), so the first included point replaces all four. If nothing is drawn,
        // getBounds gets a left greater than its right.
        super(metafileInfo, isEmf);
        minX = Float.MAX_VALUE;
        maxX = -3.4028235E38F;
        minY = Float.MAX_VALUE;

    }

    @Override
    @Keep
    public void drawPolygon(FloatPoint[] points) {
        includePoints(points, getHalfPenWidth());
    }

    @Override
    @Keep
    public void drawPolyline(FloatPoint[] points) {
        includePoints(points, getHalfPenWidth());
    }

    @Override
    @Keep
    public void drawBezier(FloatPoint[] points) {
        // Control points are included as plain points; a Bezier curve lies inside the convex hull
        // of its control points, so the box covers the curve but may be larger than it.
        includePoints(points, getHalfPenWidth());
    }

    @Keep
    public void drawPolyPolylines(FloatPoint[][] points, float scope) {
        for (int i = 0; i < points.length; i++) {
            FloatPoint[] polyline = points[i];
            includePoints(polyline, scope);
        }
    }

    @Override
    @Keep
    public void drawPolyBeziers(FloatPoint[][] points) {
        drawPolyPolylines(points, getHalfPenWidth());
    }

    @Override
    @Keep
    public void drawPolyPolygons(FloatPoint[][] points) {
        drawPolyPolylines(points, getHalfPenWidth());
    }

    @Override
    @Keep
    public void drawArc(FloatRect bounds, FloatPoint start, FloatPoint end) {
        // The arc, arc-by-points and ellipse-by-points calls all go through drawArcSegments, so
        // they give the same bounds for the same rectangle and end points.
        drawArcSegments(bounds, start, end);
    }

    @Override
    @Keep
    public void drawArcByPoints(FloatRect bounds, FloatPoint start, FloatPoint end) {
        drawArcSegments(bounds, start, end);
    }

    @Override
    @Keep
    public void drawEllipseByPoints(FloatRect bounds, FloatPoint start, FloatPoint end) {
        drawArcSegments(bounds, start, end);
    }

    // Adds the arc's end points and every axis extreme of the ellipse that the arc sweeps over.
    private void drawArcSegments(FloatRect bounds, FloatPoint p1, FloatPoint p2) {
        float halfPenWidth = getHalfPenWidth();

        FloatPoint[] endPoints = {
            p1,
            p2
        };
        includePoints(endPoints, halfPenWidth);

        // Corners and centre stay in untransformed space; includePointWithPen maps each chosen
        // extreme point when it is added. Example: x=0, y=0, w=100, h=50 gives centre (50,25) and
        // candidate points (100,25), (50,50), (0,25) and (50,0).
        FloatPoint topLeft = new FloatPoint(bounds.getX(), bounds.getY());
        FloatPoint bottomRight = new FloatPoint(bounds.getX() + bounds.getWidth(), bounds.getY() + bounds.getHeight());
        FloatPoint center = new FloatPoint((topLeft.getX() + bottomRight.getX()) / 2.0F, (topLeft.getY() + bottomRight.getY()) / 2.0F);
        // Moving the end points so the centre is the origin lets quadrantOf classify them by sign
        // alone.
        p1 = new FloatPoint(p1.getX() - center.getX(), p1.getY() - center.getY());
        p2 = new FloatPoint(p2.getX() - center.getX(), p2.getY() - center.getY());

        int startQuadrant = quadrantOf(p1);
        int endQuadrant = quadrantOf(p2);

        // Each pairing of start and end quadrant adds a fixed subset of the four points that lie
        // halfway along each edge of the ellipse rectangle: (right edge, centre Y), (centre X,
        // y+height), (left edge, centre Y) and (centre X, top edge).
        switch (startQuadrant) {
            case 1: // 1st quadrant
                switch (endQuadrant) {
                    case 1:
                        // When both ends share a quadrant and the end has both coordinates below
                        // the start's, only the end points count; otherwise all four edge points
                        // are added. Example: start (30,20) with end (10,5) breaks here, while end
                        // (40,25) adds all four.
                        if (p2.getX() < p1.getX() && p2.getY() < p1.getY()) {
                            break;
                        }
                        includePointWithPen(new FloatPoint(bottomRight.getX(), center.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(center.getX(), bottomRight.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(topLeft.getX(), center.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(center.getX(), topLeft.getY()), halfPenWidth);
                        break;

                    case 2:
                        includePointWithPen(new FloatPoint(center.getX(), topLeft.getY()), halfPenWidth);
                        break;

                    case 3:
                        includePointWithPen(new FloatPoint(topLeft.getX(), center.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(center.getX(), topLeft.getY()), halfPenWidth);
                        break;

                    case 4:
                        includePointWithPen(new FloatPoint(center.getX(), bottomRight.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(topLeft.getX(), center.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(center.getX(), topLeft.getY()), halfPenWidth);
                        break;

                    default:
                        throw new IllegalStateException(StringDecoder.decode(""));
                }
                break;

            case 2: // 2nd quadrant
                switch (endQuadrant) {
                    case 1:
                        includePointWithPen(new FloatPoint(bottomRight.getX(), center.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(center.getX(), bottomRight.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(topLeft.getX(), center.getY()), halfPenWidth);
                        break;

                    case 2:
                        // Same pattern as the first quadrant; here the early break needs an end
                        // with a smaller X and a larger Y than the start.
                        if (p2.getX() < p1.getX() && p2.getY() > p1.getY()) {
                            break;
                        }
                        includePointWithPen(new FloatPoint(center.getX(), topLeft.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(bottomRight.getX(), center.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(center.getX(), bottomRight.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(topLeft.getX(), center.getY()), halfPenWidth);
                        break;

                    case 3:
                        includePointWithPen(new FloatPoint(topLeft.getX(), center.getY()), halfPenWidth);
                        break;

                    case 4:
                        includePointWithPen(new FloatPoint(center.getX(), bottomRight.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(topLeft.getX(), center.getY()), halfPenWidth);
                        break;

                    default:
                        throw new IllegalStateException(StringDecryptor.decrypt(""));
                }
                break;

            case 3: // 3rd quadrant
                switch (endQuadrant) {
                    case 1:
                        includePointWithPen(new FloatPoint(bottomRight.getX(), center.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(center.getX(), bottomRight.getY()), halfPenWidth);
                        break;

                    case 2:
                        includePointWithPen(new FloatPoint(center.getX(), topLeft.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(bottomRight.getX(), center.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(center.getX(), bottomRight.getY()), halfPenWidth);
                        break;

                    case 3:
                        // In the third quadrant the early break needs an end with both coordinates
                        // larger than the start's.
                        if (p2.getX() > p1.getX() && p2.getY() > p1.getY()) {
                            break;
                        }
                        includePointWithPen(new FloatPoint(topLeft.getX(), center.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(center.getX(), topLeft.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(bottomRight.getX(), center.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(center.getX(), bottomRight.getY()), halfPenWidth);
                        break;

                    case 4:
                        includePointWithPen(new FloatPoint(center.getX(), bottomRight.getY()), halfPenWidth);
                        break;

                    default:
                        throw new IllegalStateException(StringDecoder.decode(""));
                }
                break;

            case 4: // 4th quadrant
                switch (endQuadrant) {
                    case 1:
                        includePointWithPen(new FloatPoint(bottomRight.getX(), center.getY()), halfPenWidth);
                        break;

                    case 2:
                        includePointWithPen(new FloatPoint(center.getX(), topLeft.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(bottomRight.getX(), center.getY()), halfPenWidth);
                        break;

                    case 3:
                        includePointWithPen(new FloatPoint(topLeft.getX(), center.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(center.getX(), topLeft.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(bottomRight.getX(), center.getY()), halfPenWidth);
                        break;

                    case 4:
                        // In the fourth quadrant the early break needs an end with a larger X and
                        // a smaller Y than the start's.
                        if (p2.getX() > p1.getX() && p2.getY() < p1.getY()) {
                            break;
                        }
                        includePointWithPen(new FloatPoint(center.getX(), bottomRight.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(topLeft.getX(), center.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(center.getX(), topLeft.getY()), halfPenWidth);
                        includePointWithPen(new FloatPoint(bottomRight.getX(), center.getY()), halfPenWidth);
                        break;

                    default:
                        throw new IllegalStateException(StringDecryptor.decrypt(""));
                }
                break;

            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    /**
     * Points on an axis are placed by the choice of strict and non-strict tests: (5,0) gives 1,
     * (0,5) gives 2, (-5,0) gives 3, (0,-5) gives 4, and the centre (0,0) falls through every test
     * to 4.
     */
    private static int quadrantOf(FloatPoint point) {
        if (point.getX() > 0.0F && point.getY() >= 0.0F) {
            return 1;
        }
        if (point.getX() <= 0.0F && point.getY() > 0.0F) {
            return 2;
        }
        if (point.getX() < 0.0F && point.getY() <= 0.0F) {
            return 3;
        }
        return 4;
    }

    @Override
    @Keep
    public void drawBitmap(FloatRect srcBounds,
        FloatRect dstBounds, byte[] imageBytes) {
        // Only the destination rectangle affects where the bitmap lands, so the source rectangle
        // and image bytes are not read.
        includeRectangle(dstBounds);
    }

    @Override
    @Keep
    public void drawImage(FloatRect srcRectangle,
        FloatRect destRectangle, LayoutPolicy matrix,
        byte[] bytes) {
        unsupported();
    }

    @Override
    @Keep
    public void drawRectangle(FloatRect bounds) {
        includeRectangle(bounds);
    }

    @Override
    public void drawEllipse(FloatRect bounds) {
        // An ellipse is inscribed in its bounding rectangle, so the whole rectangle is included.
        includeRectangle(bounds);
    }

    @Override
    @Keep
    public void fillRect(FloatRect bounds) {
        includeRectangle(bounds);
    }

    @Override
    @Keep
    public void fillRectWithBrush(FloatRect bounds,
        FloatSize ellipse) {
        includeRectangle(bounds);
    }

    @Override
    @Keep
    public void drawObject(RectRegion region,
        ObjectDrawContext pen, BrushSource brush) {
        // Only the region's bounding rectangle is used. The passed pen is ignored, because
        // includeRectangle takes its margin from the current state's stroke.
        includeRectangle(region.getBounds());
    }

    @Override
    @Keep
    public void drawStringAt(FloatPoint point,
        Color3 color) {

        // Includes just the point, widened by half the current stroke width; no text extent is
        // measured here, unlike drawString.
        includePointWithPen(point, getHalfPenWidth());
    }

    @Override
    @Keep
    public void drawString(FloatPoint referencePoint, String text, FloatSize[] glyphsOffsets, int graphicsMode, float exScale, float eyScale) {
        drawTextRun(referencePoint, text, glyphsOffsets, graphicsMode, exScale, eyScale);
    }

    @Override
    @Keep
    public void intersectClip(FloatRect bounds) {
        // Clip rectangles are included like drawn shapes, so they can enlarge the bounds but never
        // narrow them.
        includeRectangle(bounds);
    }

    @Override
    @Keep
    public void clipRect(FloatRect bounds) {
        includeRectangle(bounds);
    }

    @Keep
    public FloatRect getBounds() {
        // Nothing resets the fields, so one renderer accumulates across every call made to it.
        // Example: min (9,19) and max (41,61) give left 9, top 19, right 41 and bottom 61.
        return FloatRect.fromLTRB(minX, minY, maxX, maxY);
    }

    @Override
    @Keep
    public void beginPath() {
        unsupported();
    }

    @Override
    @Keep
    public void closePath() {
        unsupported();
    }

    @Override
    @Keep
    public void endPath() {
        unsupported();
    }

    @Override
    @Keep
    public void setPenPosition(FloatPoint endPoint) {
        // Includes the player's current point together with the new end point; a straight
        // segment's box equals the box of its two ends, so this covers the line between them.
        float halfPenWidth = getHalfPenWidth();
        FloatPoint currentPoint = getRecordPlayer().getCurrentPoint();
        includePoints(new FloatPoint[]{currentPoint, endPoint}, halfPenWidth);
    }

    @Override
    @Keep
    public void saveState() {
        unsupported();
    }

    @Override
    @Keep
    public void popState() {
        unsupported();
    }

    @Override
    @Keep
    public void pushState() {
        unsupported();
    }

    @Override
    @Keep
    public void endRecord() {
        unsupported();
    }

    @Override
    @Keep
    public void setFillMode(int mode) {
        unsupported();
    }

    @Override
    @Keep
    public void setRop(int mode) {
        unsupported();
    }
}
