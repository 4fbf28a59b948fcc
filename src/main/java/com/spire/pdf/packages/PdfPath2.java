/*
 * Builds and edits a vector path held as a SmoothPath: lines, rectangles, ellipses, arcs, pies,
 * Béziers, cardinal splines, polygons and text outlines are appended. A pendingMove flag, set when
 * a figure is closed and consumed by the next append, decides whether new geometry joins the
 * current figure or starts its own. Points carry one type byte each (low three bits the kind: 0
 * move, 1 line, 3 cubic; 0x80 closes); reversing, splitting and warping read them through a
 * PathSegmentIterator and rebuild the path with setPathData. Other methods flatten, hit-test,
 * measure bounds and widen the path into its stroke outline.
 */
package com.spire.pdf.packages;

import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.RectangularShape;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Keeps no geometry of its own: the shape stored by PathBase, cast to SmoothPath in getPath, is
 * the path, and setShape swaps it wholesale whenever a result is rebuilt. Every constructor leaves
 * pendingMove true, so the first append never asks to connect to an earlier point.
 */
public class PdfPath2 extends PathBase implements DeepCloneable {
    /**
     * Stored fill mode, 0 or 1 when set through setFillMode, mirrored into the path's winding
     * rule; getFillMode always answers with this field and deepClone copies it.
     */
    private int fillMode = 0;
    /**
     * True when the next appended segment must begin a new figure instead of continuing from the
     * current point; closing calls, addRectangle, addEllipse, the polygon methods and appendArc
     * set it, takePendingMove reads and clears it, and moveTo clears it.
     */
    private boolean pendingMove;

    /**
     * The graphics argument plays no part; the point is rounded and tested against the path's area
     * as SmoothPath.contains defines it.
     */
    public boolean containsPoint(int x, int y, PdfGraphics graphics) {
        return this.containsCoordinates(x, y, null);
    }

    /**
     * The mode comes from the path argument: only 0 and 1 warp, any other value empties the path
     * (see strokeWithPen); curves are flattened to 0.25.
     */
    public void strokeSpline(FloatPoint[] points, FloatRect rectangle, AffineMatrix2 matrix, int path) {
        this.strokeWithPen(points, rectangle.Clone(), matrix, path, 0.25f);
    }

    /**
     * A rectangle with zero or negative width or height adds nothing.
     */
    public void addRectangleShape(FloatRect rectangle) {
        this.addRectangle(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight());
    }

    /**
     * The line joins the current figure unless a new figure was pending, in which case it is
     * appended with connect off; the pending flag is consumed either way.
     */
    public void addLine(float x1, float y1, float x2, float y2) {
        Line2D.Float line = new Line2D.Float(x1, y1, x2, y2);
        this.getPath().appendPath(line, !this.takePendingMove());
    }

    /**
     * A null graphics makes the test run on a 1×1 scratch bitmap context.
     */
    public boolean strokeContainsPoint(FloatPoint point, StrokeStyle2 stroke) {
        return this.strokeContains(point.getX(), point.getY(), stroke, null);
    }

    /**
     * Adds a closed cardinal spline through the points with tension 0.5.
     */
    public void addCurve(IntPoint[] points) {
        this.addClosedSpline(points, 0.5f);
    }

    public boolean containsPointInContext(IntPoint point, PdfGraphics graphics) {
        return this.containsPoint(point.getX(), point.getY(), graphics);
    }

    /**
     * True when the last figure is left open, or when any earlier figure ends without the 0x80
     * close bit before the next move.
     */
    public boolean hasOpenSubpath() {
        if (!this.getPath().endsClosed()) {
            return true;
        }
        byte[] types = this.getPathData();
        for (int i = 1; i < types.length; ++i) {
            // Skips every entry that is not a bare move (type exactly 0) or whose predecessor is
            // closed; e.g. types {0, 1, 1, 0, 0x81} stop at index 3, since entry 2 lacks 0x80, and
            // the answer is true.
            if (types[i] != 0 || (types[i - 1] & 128) != 0) continue;
            return true;
        }
        return false;
    }

    /**
     * Rejects a null stroke before the static test; graphics may be null.
     */
    public boolean strokeContains(float px, float py, StrokeStyle2 stroke, PdfGraphics graphics) {
        if (stroke == null) {
            throw new NullArgumentException(FontDescriptorFactory.xorDecode(""));
        }
        return PdfPath2.strokeContainsStatic(this, px, py, stroke, graphics);
    }

    /**
     * Replaces the path by the filled outline of its stroke. The body is trimmed where end
     * decorations sit, split into figures that are widened one by one, and the decorations are
     * placed by their matrices and joined before or after the body; the result is filled with mode
     * 1.
     */
    public void widenStroke(StrokeStyle2 stroke, AffineMatrix2 ctm, float flatness) {
        if (stroke == null) {
            throw new NullArgumentException(ErrorMessages3.decodeText(""));
        }
        // An empty path is left as it is, while a single point cannot be widened and raises
        // ProgramMemoryError.
        if (this.getPointCount() == 0) {
            return;
        }
        if (this.getPointCount() <= 1) {
            throw new ProgramMemoryError(FontDescriptorFactory.xorDecode(""));
        }
        // Decorations apply only to a path with an open figure and at least two points; otherwise
        // both slots stay null and no cap is built.
        boolean hasOpenSubpath = this.hasOpenSubpath() && this.getPath().getPointCount() >= 2;
        // Slot 0 holds the decoration at the start of the path and slot 1 the one at its end, as
        // the true/false flags to splitPath and the isStart test below show.
        StrokeOutline[] outlines = hasOpenSubpath ? stroke.getDecorations() : new StrokeOutline[]{null, null};
        boolean hasAnyOutline = outlines[0] != null || outlines[1] != null;
        // Trimming and splitting work on a deep copy; this path stays intact until setShape at the
        // end, so collectAll below still sees the untrimmed geometry.
        PdfPath2 workPath = (PdfPath2)this.deepClone();
        if (outlines[0] != null) {
            // splitPath returns two pieces and only the second is carried on; the true flag marks
            // the start end, the false flag below the end.
            workPath = StrokeOutline.splitPath(workPath, stroke.getMiterLimit(), outlines[0], true)[1];
        }
        if (outlines[1] != null) {
            workPath = StrokeOutline.splitPath(workPath, stroke.getMiterLimit(), outlines[1], false)[1];
        }
        // Each figure is widened on its own; passing true here would throw.
        PdfPath2[] pieces = workPath.splitSubpaths(false);
        PdfPath2 closedPath = new PdfPath2();
        for (PdfPath2 piece : pieces) {
            // Closing each outline makes it a fillable figure; for a source piece that was open,
            // the close bit 0x80 is then masked off the last entry of the stroked piece's type
            // array.
            PdfPath2 stroked = PdfPath2.widenPiece(piece, stroke, ctm, flatness);
            stroked.closeFigure();
            if (!piece.getPath().endsClosed()) {
                stroked.getPathData()[stroked.getPointCount() - 1] &= ~0x80;
            }
            // Pieces are appended with connect off, so each outline remains a separate figure in
            // closedPath.
            closedPath.appendPath(stroked, false);
        }
        // Caps are widened with a deep copy of the stroke that has no dashing and style (0, 0)
        // with the original line join, so these settings never reach the caller's stroke.
        StrokeStyle2 noDashStroke = (StrokeStyle2)stroke.deepClone();
        noDashStroke.setDashStyle(0);
        noDashStroke.setStyle(0, 0, noDashStroke.getLineJoin());
        PdfPath2 capPath = new PdfPath2();
        // collectAll fills these two matrices, index 0 for the start and 1 for the end; each cap
        // shape is transformed by its own matrix.
        AffineMatrix2[] tangents = new AffineMatrix2[]{new AffineMatrix2(), new AffineMatrix2()};
        if (hasAnyOutline) {
            // Takes this path, not workPath, so the matrices are computed from the untrimmed ends.
            StrokeOutline.collectAll(noDashStroke, ShapeWrapper.toGeneralPath(this.getPath()), outlines[0], outlines[1], tangents);
        }
        PdfPath2 capShape = null;
        if (hasAnyOutline) {
            // Index 0 is the start cap and 1 the end cap; the body always lands between whichever
            // caps exist.
            for (int idx = 0; idx < 2; ++idx) {
                if (outlines[idx] == null) continue;
                boolean isStart = idx == 0;
                // without either path the previous cap shape is used again
                if (outlines[idx].secondaryPath != null) {
                    capShape = outlines[idx].secondaryPath;
                } else if (outlines[idx].primaryPath != null) {
                    capShape = outlines[idx].primaryPath;
                }
                // A cap built from secondaryPath is transformed and then widened like a stroke;
                // one from primaryPath is only transformed and enters the result as a filled
                // shape.
                if (isStart) {
                    if (outlines[idx].secondaryPath != null) {
                        capShape.transformWith(tangents[0]);
                        capShape = PdfPath2.widenPiece(capShape, noDashStroke, ctm, flatness);
                    } else {
                        tangents[0].scaleBy(1.0f, 1.0f);
                        capShape.transformWith(tangents[0]);
                    }
                    // The start cap precedes the body so the figures read start cap, body, end
                    // cap.
                    capPath.appendPath(capShape, false);
                    capPath.appendPath(closedPath, false);
                    continue;
                }
                if (outlines[idx].secondaryPath != null) {
                    capShape.transformWith(tangents[1]);
                    capShape = PdfPath2.widenPiece(capShape, noDashStroke, ctm, flatness);
                } else {
                    tangents[1].scaleBy(1.0f, 1.0f);
                    capShape.transformWith(tangents[1]);
                }
                // Without a start cap the body has not been added yet, so it goes in before the
                // end cap.
                if (capPath.getPointCount() <= 0) {
                    capPath.appendPath(closedPath, false);
                }
                capPath.appendPath(capShape, false);
            }
        }
        // No caps were added: the widened body alone becomes the result.
        if (capPath.getPointCount() <= 0) {
            capPath.appendPath(closedPath, true);
        }
        // Installs the outline and fill mode 1 together; the old geometry is dropped.
        this.setShape(capPath.getPath());
        this.setFillMode(1);
    }

    /**
     * A sweep of 360 degrees or more gives a whole ellipse; otherwise both angle ends are
     * converted by computeArcAngle and an open Arc2D is appended, joining the current figure
     * unless a new one is pending.
     */
    public void addArc(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        RectangularShape shape;
        PdfPath2 shapePath = this;
        if (sweepAngle >= 360.0f) {
            shape = new Ellipse2D.Float(x, y, width, height);
        } else {
            // Squared aspect ratio; with width 200 and height 100 it is 4, and a 45 degree start
            // becomes about 63.43 degrees for Arc2D.
            double aspect = width / height;
            double ratio = aspect * aspect;
            double startRad = PdfPath2.computeArcAngle(ratio, startAngle);
            double sweepRad = PdfPath2.computeArcAngle(ratio, startAngle + sweepAngle) - startRad;
            // The angles are negated, so a positive sweep runs clockwise on screen, opposite to
            // Arc2D's own counter-clockwise direction; type 0 is Arc2D.OPEN, so no chord or pie
            // lines are added.
            shape = new Arc2D.Double(x, y, width, height, -startRad, -sweepRad, 0);
        }
        shapePath.getPath().appendPath(shape, !this.takePendingMove());
    }

    /**
     * Only 0 and 1 are accepted; anything else throws and leaves both the field and the winding
     * rule untouched.
     */
    public void setFillMode(int mode) {
        if (mode < 0 || mode > 1) {
            throw new InvalidEnumValueException("");
        }
        this.fillMode = mode;
        // normalizeFlag maps the mode to the winding rule value the underlying path uses.
        this.getPath().setWindingRule(SmoothPath.normalizeFlag(mode));
    }

    public void addCubicInts(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        this.addCubicCurve(x1, y1, x2, y2, x3, y3, x4, y4);
    }

    /**
     * Adds an open cardinal spline through points[startIndex .. startIndex + count], with
     * neighbours outside that span shaping its ends.
     */
    public void addSplineSection(FloatPoint[] points, int startIndex, int count, float tension) {
        this.addSplineSegment(ValueHolder4.wrapFloatElements(points), startIndex, count, tension);
    }

    /**
     * Returns false unless the path ends closed. Then for each figure ending in the 0x80 close bit
     * and spanning at least three points, every consecutive triple goes to
     * PointGeometry.isDegenerate with tolerance 0.499; the first triple it does not report
     * degenerate makes the answer true.
     */
    public boolean hasCurvedSegments() {
        if (!this.getPath().endsClosed()) {
            return false;
        }
        byte[] types = this.getPathData();
        FloatPoint[] points = this.getPoints();
        int subStart = 0;
        for (int i = 0; i < types.length; ++i) {
            // Only entries carrying the close bit end a figure here; points after the last such
            // entry are never examined.
            if ((types[i] & 128) == 0) continue;
            if (i - subStart >= 2) {
                for (int j = subStart; j + 2 <= i; ++j) {
                    if (!PointGeometry.isDegenerate(points[j], points[j + 1], points[j + 2], 0.499f)) {
                        return true;
                    }
                }
            }
            // The next figure begins right after the closing point; e.g. a closed triangle typed
            // {0, 1, 0x81} gives i - subStart = 2 at index 2, so exactly one triple (0, 1, 2) is
            // checked.
            subStart = i + 1;
        }
        return false;
    }

    public FloatPoint getCurrentPoint() {
        return this.getPath().getLastPoint();
    }

    /**
     * Does nothing on an empty path, so pendingMove is not set then.
     */
    public void closeFigure() {
        if (this.getPointCount() < 1) {
            return;
        }
        SmoothPath g = this.getPath();
        SmoothPath g2 = g;
        g.closeSubpaths();
        if (!g.endsClosed()) {
            g2.closePath();
        }
        // The next append starts its own figure instead of continuing the closed one.
        this.pendingMove = true;
    }

    /**
     * Closes every figure of the path; closeFigure already does so, with a close before each move
     * that starts a new figure and one at the end.
     */
    public void closeAllFigures() {
        this.closeFigure();
    }

    /**
     * True when the path holds a cubic segment; appendShape and applyTransform use it to decide
     * whether flattening has anything to do.
     */
    public boolean isPathVisible() {
        return this.getPath().hasCubic();
    }

    /**
     * Appends a polyline; ValueHolder4 gives x through getNumber and y through getNumberValue,
     * here and throughout this class. Null or empty input throws.
     */
    private void appendPoints(ValueHolder4[] points) {
        if (points == null) {
            throw new NullArgumentException(ErrorMessages3.decodeText(""));
        }
        if (points.length == 0) {
            throw new ArgumentException2(FontDescriptorFactory.xorDecode(""));
        }
        // takePendingMove runs first and so always clears the flag. A pending figure or a closed
        // path makes the first point a move; otherwise a line reaches it from the current point,
        // skipped when it is already there so no zero-length segment appears.
        if (this.takePendingMove() || this.getPath().endsClosed()) {
            this.getPath().moveTo(points[0].getNumber().floatValue(), points[0].getNumberValue().floatValue());
        } else if (points[0].getNumber().floatValue() != this.getCurrentPoint().getX() || points[0].getNumberValue().floatValue() != this.getCurrentPoint().getY()) {
            this.getPath().lineTo(points[0].getNumber().floatValue(), points[0].getNumberValue().floatValue());
        }
        for (int i = 1; i < points.length; ++i) {
            this.getPath().lineTo(points[i].getNumber().floatValue(), points[i].getNumberValue().floatValue());
        }
    }

    /**
     * Replaces rather than extends the geometry: a fresh SmoothPath receives the flattened
     * segments and becomes the shape, so earlier content survives only as far as the iterator
     * carries it.
     */
    private void appendIterator(FlatteningPathIterator iter) {
        SmoothPath g = new SmoothPath();
        g.append(iter, false);
        this.setShape(g);
    }

    public void addPathSegments(IntPoint[] points) {
        this.appendPoints(ValueHolder4.wrapIntElements(points));
    }

    /**
     * Style 2 is passed as the font style; infinite width and height give the layout no finite
     * box.
     */
    public void drawText(String text, FontName fontFamily, int fontWeight, float fontSize, IntPoint point, FontRenderContext2 renderFlags) {
        this.drawTextArcInternal(text, fontFamily, fontSize, fontWeight, 2, point.getX(), point.getY(), Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, renderFlags);
    }

    /**
     * A new iterator is built over the current geometry on every call; getPathData, getPoints and
     * getPointCount each go through here.
     */
    public PathSegmentIterator getIterator() {
        return new PathSegmentIterator(this.getPath());
    }

    /**
     * Open cardinal spline through every point (span 0 .. length - 1).
     */
    public void addSmoothCurve(FloatPoint[] points, float tension) {
        this.addSplineWithSpan(ValueHolder4.wrapFloatElements(points), tension);
    }

    /**
     * Mode 0 parallelogram warp with no matrix and flatness 0.25.
     */
    public void strokePoints(FloatPoint[] points, FloatRect rectangle) {
        this.strokeWithPen(points, rectangle.Clone(), null, 0, 0.25f);
    }

    /**
     * Zero or negative width or height adds nothing and leaves the pending flag as it was.
     */
    public void addRectangle(float x, float y, float width, float height) {
        if (width <= 0.0f || height <= 0.0f) {
            return;
        }
        // Always starts its own figure without consuming pendingMove, then runs (x, y), (x+w, y),
        // (x+w, y+h), (x, y+h); e.g. (10, 20, 30, 40) gives (10, 20), (40, 20), (40, 60), (10, 60)
        // before closing.
        this.getPath().moveTo(x, y);
        this.getPath().lineTo(x + width, y);
        this.getPath().lineTo(x + width, y + height);
        this.getPath().lineTo(x, y + height);
        this.getPath().closePath();
        this.pendingMove = true;
    }

    public void drawTextInRect(String text, FontName fontFamily, int fontWeight, float fontSize, FloatRect rectangle, FontRenderContext2 renderFlags) {
        this.drawTextArcInternal(text, fontFamily, fontSize, fontWeight, 2, rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight(), renderFlags);
    }

    /**
     * Flattens the path, optionally transformed, into straight segments within flatness and
     * installs the result.
     */
    public void appendShape(AffineMatrix2 transform, float flatness) {
        AffineTransform affine = null;
        if (transform != null) {
            affine = transform.toAffine();
        }
        // With no cubic segment it returns at once, so a supplied transform is not applied then
        // either; applyTransform transforms such paths directly.
        if (!this.isPathVisible()) {
            return;
        }
        this.appendIterator((FlatteningPathIterator)this.getPath().getPathIterator(affine, flatness));
    }

    /**
     * Like appendShape, but flattens the given path without checking for cubics and puts the
     * result in place of this path's geometry.
     */
    private void appendShapeWithTransform(SmoothPath shape, AffineMatrix2 transform, float flatness) {
        AffineTransform affine = null;
        if (transform != null) {
            affine = transform.toAffine();
        }
        this.appendIterator((FlatteningPathIterator)shape.getPathIterator(affine, flatness));
    }

    /**
     * Same as appendShapeWithTransform for a GeneralPath, which ShapeWrapper wraps before
     * flattening.
     */
    private void appendGeneralPath(GeneralPath p, AffineMatrix2 m, float flatness) {
        AffineTransform affine = null;
        if (m != null) {
            affine = m.toAffine();
        }
        this.appendIterator((FlatteningPathIterator)ShapeWrapper.toWrapper(p).getPathIterator(affine, flatness));
    }

    /**
     * Closed cardinal spline with tension 0.5.
     */
    public void addSmoothPath(FloatPoint[] points) {
        this.addSmoothPathWithTension(points, 0.5f);
    }

    /**
     * Read-and-clear: only the first append after a close sees true, so exactly one new figure
     * starts.
     */
    private boolean takePendingMove() {
        boolean value = this.pendingMove;
        this.pendingMove = false;
        return value;
    }

    /**
     * Null or empty arrays throw; each rectangle of non-positive size is skipped by addRectangle
     * and the others are still added.
     */
    public void addRectangles(FloatRect[] rectangles) {
        if (rectangles == null) {
            throw new NullArgumentException(ErrorMessages3.decodeText(""));
        }
        if (rectangles.length == 0) {
            throw new ArgumentException2(FontDescriptorFactory.xorDecode(""));
        }
        for (FloatRect rect : rectangles) {
            this.addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
        }
    }

    /**
     * Wraps an existing SmoothPath and marks a new figure pending; every other constructor ends up
     * here or in the GeneralPath variant.
     */
    private PdfPath2(SmoothPath path) {
        super(path);
        this.pendingMove = true;
    }

    /**
     * False for an empty path, true when it ends closed, and otherwise true as soon as any point
     * carries the 0x80 close bit.
     */
    public boolean hasCurves() {
        if (this.getPointCount() == 0) {
            return false;
        }
        if (this.getPath().endsClosed()) {
            return true;
        }
        byte[] types = this.getPathData();
        for (int i = 0; i < types.length; ++i) {
            if ((types[i] & 128) == 0) continue;
            return true;
        }
        return false;
    }

    /**
     * Builds the path from point and type arrays with fill mode 0.
     */
    public PdfPath2(IntPoint[] points, byte[] types) {
        this(points, types, 0);
    }

    public void addClosedSpline(IntPoint[] points, float tension) {
        this.addClosedCurve(ValueHolder4.wrapIntElements(points), tension);
    }

    /**
     * Open spline through all the points with tension 0.5.
     */
    public void addCurveSpline(IntPoint[] points) {
        this.addSplineWithTension(points, 0.5f);
    }

    public void addArcOfRect(FloatRect rectangle, float startAngle, float sweepAngle) {
        this.addArc(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight(), startAngle, sweepAngle);
    }

    public boolean strokeContainsInContext(FloatPoint point, StrokeStyle2 stroke, PdfGraphics graphics) {
        return this.strokeContains(point.getX(), point.getY(), stroke, graphics);
    }

    public void clearSplitPoints() {
        this.getPath().clearSplitPoints();
    }

    /**
     * Adds an open arc, not a pie, from an integer rectangle.
     */
    public void addArcBezier(Rect rectangle, float startAngle, float sweepAngle) {
        this.addArcInts(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight(), startAngle, sweepAngle);
    }

    /**
     * Computes stroke bounds only when the path's bounds lie strictly within those of
     * ShapeHolders.EMPTY_SHAPE_HOLDER on all four tests (greater x and y, smaller width and
     * height); otherwise the holder's bounds are returned. The tests are written as negated
     * comparisons, so a NaN bound passes them.
     */
    public FloatRect getStrokedBounds(AffineMatrix2 matrix, StrokeStyle2 strokeStyle) {
        FloatRect shapeHolder = new FloatRect(ShapeHolders.EMPTY_SHAPE_HOLDER.getBounds());
        FloatRect pathBounds = new FloatRect(this.getPath().getBounds2D());
        if (!(pathBounds.getX() <= shapeHolder.getX()) && !(pathBounds.getY() <= shapeHolder.getY()) && !(pathBounds.getWidth() >= shapeHolder.getWidth()) && !(pathBounds.getHeight() >= shapeHolder.getHeight())) {
            return this.computeStrokeBounds(matrix, strokeStyle);
        }
        return shapeHolder.Clone();
    }

    /**
     * Adds a closed pie whose centre leads the figure (see appendArc).
     */
    public void addArcShape(Rect rectangle, float startAngle, float sweepAngle) {
        this.appendArc(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight(), startAngle, sweepAngle);
    }

    /**
     * Builds one closed polygon: null or fewer than three points throw, the figure always starts
     * with a move, and pendingMove is set afterwards without being consumed first.
     */
    private void addPolygonPoints(ValueHolder4[] points) {
        if (points == null) {
            throw new NullArgumentException(ErrorMessages3.decodeText(""));
        }
        if (points.length < 3) {
            throw new ArgumentException2(FontDescriptorFactory.xorDecode(""));
        }
        this.getPath().moveTo(points[0].getNumber().floatValue(), points[0].getNumberValue().floatValue());
        for (int i = 1; i < points.length; ++i) {
            // a last point equal to the first is left to the closing segment
            if (points.length > 3 && i == points.length - 1 && points[i].equalsElement(points[0])) {
                break;
            }
            this.getPath().lineTo(points[i].getNumber().floatValue(), points[i].getNumberValue().floatValue());
        }
        this.getPath().closePath();
        this.pendingMove = true;
    }

    /**
     * Bounds of the fill area without a stroke.
     */
    public FloatRect getBoundsRect(AffineMatrix2 matrix) {
        return this.getStrokedBounds(matrix, null);
    }

    public void drawTextAt(String text, FontName fontFamily, int fontWeight, float fontSize, FloatPoint point, FontRenderContext2 renderFlags) {
        this.drawTextArcInternal(text, fontFamily, fontSize, fontWeight, 2, point.getX(), point.getY(), Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, renderFlags);
    }

    /**
     * Flattens curves in place with flatness 0.25 and no transform; a path without cubics is left
     * untouched.
     */
    public void flatten() {
        this.appendShape(null, 0.25f);
    }

    /**
     * Reverses the order of the points. Each figure keeps its kind of segments, now run the other
     * way: a segment's type moves to the point it now ends at, each figure starts with a start point,
     * and a closed figure stays closed.
     */
    public void reversePath() {
        // An empty path is left as it is.
        if (this.getPointCount() < 1) {
            return;
        }
        FloatPoint[] points = this.getPoints();
        byte[] types = this.getPathData();
        FloatPoint[] reversedPoints = new FloatPoint[points.length];
        byte[] reversedTypes = new byte[types.length];
        int out = 0;
        // Figures are walked from the last back to the first, so the output lists them in reverse
        // order too.
        int end = points.length - 1;
        while (end >= 0) {
            int start = end;
            // A figure starts at the nearest earlier point whose kind bits (0x07) are 0; index 0
            // always counts as a start, whatever its type.
            while (start > 0 && (types[start] & 0x07) != 0) {
                start--;
            }
            for (int i = end; i >= start; i--) {
                reversedPoints[out] = points[i];
                // A reversed segment ends at points[i] but was encoded on points[i + 1]; the mask
                // 0x27 keeps the kind and bit 0x20 and drops the close bit. E.g. A, B, C typed {0,
                // 1, 0x81} become C, B, A typed {0, 1, 1} at this point.
                reversedTypes[out] = (i == end) ? 0 : (byte) (types[i + 1] & 0x27);
                out++;
            }
            // The close bit moves from the old last point to the new one, giving {0, 1, 0x81} in
            // that example.
            if ((types[end] & 0x80) != 0) {
                reversedTypes[out - 1] |= (byte) 0x80;
            }
            end = start - 1;
        }
        this.setPathData(reversedPoints, reversedTypes);
    }

    /** Lets go of the path's points; the path is not used after. */
    public void dispose() {
        this.clearPath();
    }

    public void addEllipseInts(int x, int y, int width, int height) {
        this.addEllipse(x, y, width, height);
    }

    public void strokePointsWithMatrix(FloatPoint[] points, FloatRect rectangle, AffineMatrix2 matrix) {
        this.strokeWithPen(points, rectangle.Clone(), matrix, 0, 0.25f);
    }

    public boolean strokeContainsIntPoint(IntPoint point, StrokeStyle2 stroke) {
        return this.strokeContainsIntCoords(point.getX(), point.getY(), stroke, null);
    }

    /**
     * Maps the path into the parallelogram spanned by the first three points, with rectangle as
     * the source frame: mode 0 goes through ParallelogramMapper, mode 1 through QuadMapper, and
     * curves are then flattened, a flatness outside [0, 1] being replaced by 0.5.
     */
    public void strokeWithPen(FloatPoint[] points, FloatRect rectangle, AffineMatrix2 matrix, int mode, float flatness) {
        if (points == null) {
            throw new NullArgumentException(ErrorMessages3.decodeText(""));
        }
        // Null or empty points throw even when the path itself is empty.
        if (points.length < 1) {
            throw new ArgumentException2(FontDescriptorFactory.xorDecode(""));
        }
        int count;
        if ((count = this.getPointCount()) == 0) {
            return;
        }
        // Any mode other than 0 or 1, or a path of one point, empties the path.
        if (mode != 0 && mode != 1 || count == 1) {
            this.clearPath();
            return;
        }
        // A negative width skips all the work below and leaves the path untouched, a negative
        // height returns the same way, and an empty rectangle clears the path.
        if (!(rectangle.getWidth() < 0.0f)) {
            if (rectangle.getHeight() < 0.0f) {
                return;
            }
            if (rectangle.isEmpty()) {
                this.getPath().clearPath();
                return;
            }
            // With one or two points no parallelogram can be formed: the path is reset and the
            // matrix, if any, is applied to the reset path.
            if (points.length < 3) {
                this.getPath().resetAll();
                if (matrix != null) {
                    this.transformWith(matrix);
                }
                return;
            }
            FloatPoint[] corners = points;
            if (points.length >= 3) {
                // Three points give the fourth corner of their parallelogram; orderCorners then
                // fixes the corner order used for the side lengths and angles below.
                corners = PointGeometry.completeParallelogram(points[0], points[1], points[2]);
            }
            FloatPoint[] ordered = PointGeometry.orderCorners(corners[0], corners[1], corners[2], corners[3]);
            // Side lengths and edge directions of the target, measured from the first ordered
            // corner.
            double sideWidth = PointGeometry.distance(ordered[0], ordered[1]);
            double sideHeight = PointGeometry.distance(ordered[1], ordered[2]);
            double firstAngle = PointGeometry.angle(ordered[0], ordered[1]);
            double secondAngle = PointGeometry.angle(ordered[0], ordered[3]);
            float boundsX = (float) this.getShape().getBounds2D().getX();
            float boundsY = (float) this.getShape().getBounds2D().getY();
            float boundsWidth;
            // A zero width or height is raised to 1 so the scale factors below never divide by
            // zero.
            if ((float) this.getShape().getBounds2D().getWidth() == 0.0f) {
                boundsWidth = 1.0f;
            } else {
                boundsWidth = (float) this.getShape().getBounds2D().getWidth();
            }
            FloatRect bounds = new FloatRect(boundsX, boundsY, boundsWidth,
                    (float) this.getShape().getBounds2D().getHeight() == 0.0f ? 1.0f
                    : (float) this.getShape().getBounds2D().getHeight()).Clone();
            // the path's bounds are mapped onto the source rectangle
            PdfPath2 boundsPath = new PdfPath2();
            boundsPath.addRectangleShape(bounds);
            AffineMatrix2 scale = new AffineMatrix2();
            // Scaling by rectangle over bounds and shifting turns the bounds rectangle into the
            // source rectangle itself; e.g. bounds (10, 20, 50, 40) and rectangle (0, 0, 100, 80)
            // give factors 0.5, a scale of 2 to (20, 40)-(120, 120), then a shift by (-20, -40) to
            // (0, 0)-(100, 80).
            double scaleX = bounds.getWidth() / rectangle.getWidth();
            double scaleY = bounds.getHeight() / rectangle.getHeight();
            scale.scaleBy((float) (1.0 / scaleX), (float) (1.0 / scaleY));
            boundsPath.transformWith(scale);
            AffineMatrix2 offset = new AffineMatrix2();
            offset.translate(-(float) (bounds.getX() * 1.0f / scaleX), -(float) (bounds.getY() * 1.0f / scaleY));
            offset.translate(-(-rectangle.getX() * 1.0f), -(-rectangle.getY() * 1.0f));
            boundsPath.transformWith(offset);
            FloatPoint[] pathPoints = this.getPoints();
            // Mode 0: every point is mapped through the parallelogram given by the first ordered
            // corner, side lengths and angles, types are kept, and the matrix is handed to
            // appendShape, which only uses it when the path has a cubic segment.
            if (mode == 0) {
                for (int i = 0; i < pathPoints.length; ++i) {
                    pathPoints[i] = ParallelogramMapper.map(boundsPath.getBounds(), ordered[0], sideWidth, sideHeight,
                            firstAngle, secondAngle, pathPoints[i]);
                }
                this.setPathData(pathPoints, this.getPathData());
                this.appendShape(matrix, !(flatness < 0.0f) && !(flatness > 1.0f) ? flatness : 0.5f);
                return;
            }
            // Mode 1: QuadMapper is built from the source rectangle's left, top, right and bottom
            // and the four ordered corners and maps each point; the matrix is applied directly and
            // flattening then uses an identity matrix, so here the matrix takes effect with or
            // without cubics.
            FloatPoint[] warpPoints = this.getPoints();
            QuadMapper mapper = new QuadMapper(boundsPath.getBounds().getLeft(),
                    boundsPath.getBounds().getTop(),
                    boundsPath.getBounds().getRight(),
                    boundsPath.getBounds().getBottom(),
                    new float[]{ordered[0].getX(), ordered[0].getY(), ordered[1].getX(), ordered[1].getY(),
                    ordered[2].getX(), ordered[2].getY(), ordered[3].getX(), ordered[3].getY()});
            for (int i = 0; i < warpPoints.length; ++i) {
                warpPoints[i] = mapper.map(warpPoints[i]);
            }
            this.setPathData(warpPoints, this.getPathData());
            if (matrix != null) {
                this.transformWith(matrix);
            }
            this.appendShape(new AffineMatrix2(), !(flatness < 0.0f) && !(flatness > 1.0f) ? flatness : 0.5f);
        }
    }

    public void addEllipseShape(Rect rectangle) {
        this.addEllipseInts(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight());
    }

    /**
     * Transforms every point of the path in place; a null matrix throws.
     */
    public void transformWith(AffineMatrix2 matrix) {
        if (matrix == null) {
            throw new NullArgumentException(FontDescriptorFactory.xorDecode(""));
        }
        this.getPath().transform(matrix.toAffine());
    }

    public void addSmoothCurveDefault(FloatPoint[] points) {
        this.addSmoothCurve(points, 0.5f);
    }

    /**
     * Plain fill bounds, with no matrix and no stroke.
     */
    public FloatRect getBounds() {
        return this.getStrokedBounds(null, null);
    }

    /** Whether the path's interior or one of its segments meets the given rectangle. */
    public boolean intersects(float x, float y, float width, float height) {
        return ShapeWrapper.toGeneralPath(this.getPath()).intersects(x, y, width, height);
    }

    /**
     * Returns the stroke outline of a deep copy of piece, so the caller's piece is not modified.
     * With a matrix the copy is transformed before flattening, so flatness is measured in the
     * matrix's output space; the flattened copy is then mapped by inv, outlined, and the outline
     * mapped by matrix again.
     */
    private static PdfPath2 widenPiece(PdfPath2 piece, StrokeStyle2 stroke, AffineMatrix2 matrix, float flatness) {
        piece = (PdfPath2)piece.deepClone();
        PdfPath2 result = new PdfPath2();
        if (matrix != null) {
            piece.transformWith(matrix);
            piece.appendShape(null, flatness);
            AffineMatrix2 inv = matrix.inverted();
            inv.invert();
            piece.transformWith(inv);
            result.setShape(ShapeWrapper.toWrapper(stroke.createOutline(ShapeWrapper.toGeneralPath(piece.getPath()))));
            result.transformWith(matrix);
            return result;
        }
        piece.appendShape(null, flatness);
        result.setShape(ShapeWrapper.toWrapper(stroke.createOutline(ShapeWrapper.toGeneralPath(piece.getPath()))));
        return result;
    }

    public boolean strokeContainsCoords(int x, int y, StrokeStyle2 stroke) {
        return this.strokeContainsIntCoords(x, y, stroke, null);
    }

    /**
     * Adds one cubic from (x1, y1) via two control points to (x4, y4), joining the current figure
     * unless a new figure is pending.
     */
    public void addCubicCurve(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4) {
        CubicCurve2D.Float curve = new CubicCurve2D.Float(x1, y1, x2, y2, x3, y3, x4, y4);
        this.getPath().appendPath(curve, !this.takePendingMove());
    }

    /**
     * Builds the x, y array for a closed cardinal spline: n points become n + 3 entries, filled
     * from the back. For P0, P1, P2 the order is P2, P0, P1, P2, P0, P1, so the wrap-around
     * neighbours give the curves into and out of P0 matching tangents, and the last curve ends on
     * P0.
     */
    private void addClosedCurve(ValueHolder4[] values, float tension) {
        if (values == null) {
            throw new NullArgumentException(FontDescriptorFactory.xorDecode(""));
        }
        if (values.length < 3) {
            throw new ArgumentException2(ErrorMessages3.decodeText(""));
        }
        // (n + 3) * 2 floats: with three points that is 12, six x, y pairs.
        int segCount = (values.length + 3) * 2;
        float[] coords = new float[segCount];
        int i = segCount - 1;
        float[] fArray = coords;
        int n = i;
        fArray[n] = values[1].getNumberValue().floatValue();
        float[] fArray2 = coords;
        int n2 = --i;
        fArray2[n2] = values[1].getNumber().floatValue();
        float[] fArray3 = coords;
        int n3 = --i;
        fArray3[n3] = values[0].getNumberValue().floatValue();
        coords[--i] = values[0].getNumber().floatValue();
        for (int j = values.length - 1; j >= 0; --j) {
            float[] fArray4 = coords;
            int n4 = --i;
            fArray4[n4] = values[j].getNumberValue().floatValue();
            coords[--i] = values[j].getNumber().floatValue();
        }
        float[] fArray5 = coords;
        int n5 = --i;
        fArray5[n5] = values[values.length - 1].getNumberValue().floatValue();
        coords[--i] = values[values.length - 1].getNumber().floatValue();
        // Starts with a move whatever pendingMove says, and finishPath closes the loop and marks a
        // new figure pending.
        this.addCubicSpline(coords, false, tension);
        this.finishPath();
    }

    /**
     * Hit-tests the stroke: a stroke 0.5 narrower than the given one, built with stroke.getPath(),
     * is outlined around the path and asked whether it holds the rounded point. A caller's
     * graphics state and smoothing mode are saved first and put back afterwards; without graphics
     * a 1×1 bitmap context is used.
     */
    private static boolean strokeContainsStatic(PdfPath2 path, float px, float py, StrokeStyle2 stroke, PdfGraphics graphics) {
        if (path == null || stroke == null) {
            throw new NullArgumentException();
        }
        GraphicsState5 saved = null;
        PdfGraphics ctx = null;
        int savedHint = 2;
        if (graphics != null) {
            ctx = graphics;
            saved = graphics.save();
            savedHint = ctx.getSmoothingMode();
        } else {
            ctx = PdfGraphics.wrapCanvas(new BitmapImage(1, 1));
        }
        ctx.setSmoothingMode(2);
        // E.g. a line width of 3 tests against an outline 2.5 wide.
        StrokeStyle2 expandedStroke = new StrokeStyle2(stroke.getPath(), stroke.getLineWidth() - 0.5f);
        ctx.drawPath(expandedStroke, path);
        Shape outline = expandedStroke.createStrokedShape(ShapeWrapper.toGeneralPath(path.getPath()));
        // Coordinates are rounded half up first: (4.5, 2.4) is tested as (5, 2).
        boolean baseHit = outline.contains(Math.round(px), Math.round(py));
        if (graphics != null) {
            graphics.restore(saved);
            ctx.setSmoothingMode(savedHint);
        }
        return baseHit;
    }

    /**
     * Any value is stored in the field, but the path's winding rule is only set for 0 or 1.
     */
    public PdfPath2(int fillMode) {
        this(new SmoothPath());
        if (fillMode == 0 || fillMode == 1) {
            this.getPath().setWindingRule(SmoothPath.normalizeFlag(fillMode));
        }
        this.fillMode = fillMode;
    }

    public boolean strokeContainsPointCtx(IntPoint point, StrokeStyle2 stroke, PdfGraphics graphics) {
        return this.strokeContainsIntCoords(point.getX(), point.getY(), stroke, graphics);
    }

    /**
     * Forces the next append to start a new figure without closing the current one.
     */
    public void markPendingMove() {
        this.pendingMove = true;
    }

    /**
     * Appends the points as a polyline rather than replacing the path.
     */
    public void setPoints(FloatPoint[] points) {
        this.appendPoints(ValueHolder4.wrapFloatElements(points));
    }

    public void addLineFromPoints(IntPoint start, IntPoint end) {
        this.addLineInts(start.getX(), start.getY(), end.getX(), end.getY());
    }

    /**
     * The winding rule comes straight from fillMode, then the arrays rebuild the path;
     * setPathDataInternal checks types against points.
     */
    public PdfPath2(ValueHolder4[] points, byte[] types, int fillMode) {
        this(new SmoothPath());
        this.getPath().setWindingRule(SmoothPath.normalizeFlag(fillMode));
        this.setPathDataInternal(points, types);
    }

    public void markFigure() {
        this.getPath().markSplitAtEnd();
    }

    public PdfPath2() {
        this(0);
    }

    public void addEllipseRect(FloatRect rectangle) {
        this.addEllipse(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight());
    }

    /**
     * Throws on an empty path; the types come from a new iterator, one byte per point.
     */
    public byte[] getPathData() {
        if (this.getIterator().getTypes().length < 1) {
            throw new ArgumentException2(ErrorMessages3.decodeText(""));
        }
        return this.getIterator().getTypes();
    }

    public PdfPath2(IntPoint[] points, byte[] types, int fillMode) {
        this(ValueHolder4.wrapIntElements(points), types, fillMode);
    }

    /**
     * Needs 1 + 3k points: the first four form one cubic and each further three continue from the
     * previous end.
     */
    public void addBezierPoints(FloatPoint[] points) {
        this.addCubicPath(ValueHolder4.wrapFloatElements(points));
    }

    public void clearPath() {
        this.getPath().resetAll();
    }

    public PdfPath2(FloatPoint[] points, byte[] types, int fillMode) {
        this(ValueHolder4.wrapFloatElements(points), types, fillMode);
    }

    public void addPolygon(IntPoint[] points) {
        this.addPolygonPoints(ValueHolder4.wrapIntElements(points));
    }

    public void addBezierCurve(IntPoint cp1, IntPoint cp2, IntPoint cp3, IntPoint cp4) {
        this.addCubicInts(cp1.getX(), cp1.getY(), cp2.getX(), cp2.getY(), cp3.getX(), cp3.getY(), cp4.getX(), cp4.getY());
    }

    /**
     * Covers all points: count is length - 1, so points[0 .. length - 1] all lie on the curve;
     * fewer than two points throw in addSplineSegment.
     */
    private void addSplineWithSpan(ValueHolder4[] points, float tension) {
        if (points == null) {
            throw new NullArgumentException(ErrorMessages3.decodeText(""));
        }
        this.addSplineSegment(points, 0, points.length - 1, tension);
    }

    /**
     * Closes only a non-empty path but marks a new figure pending either way.
     */
    public void finishPath() {
        if (new PathSegmentIterator(this.getPath()).getTypes().length > 0) {
            this.getPath().closePath();
        }
        this.pendingMove = true;
    }

    public void addSmoothPathWithTension(FloatPoint[] points, float tension) {
        this.addClosedCurve(ValueHolder4.wrapFloatElements(points), tension);
    }

    public void addSplineWithTension(IntPoint[] points, float tension) {
        this.addSplineWithSpan(ValueHolder4.wrapIntElements(points), tension);
    }

    public boolean containsAt(float x, float y) {
        return this.containsCoordinates(x, y, null);
    }

    /**
     * Every branch gives the value of the fillMode field: when the winding rule differs the field
     * is returned, and otherwise the winding rule equals it.
     */
    public int getFillMode() {
        int windingRule;
        if ((windingRule = this.getPath().getWindingRule()) != this.fillMode) {
            return this.fillMode;
        }
        if (windingRule == 0) {
            return 0;
        }
        if (windingRule == 1) {
            return 1;
        }
        return windingRule;
    }

    public void clearPathData() {
        this.getPath().reset();
    }

    /**
     * True when first, second and third lie on one line, judged by comparing the slopes of the two
     * steps within 0.01. A zero-length step counts only when all three points are equal. Vertical
     * and horizontal runs are caught before the division; a single vertical step yields an
     * infinite slope and so false. E.g. (0, 0), (2, 1), (4, 2.01) gives slopes 0.5 and 0.505, a
     * difference of 0.005, so true.
     */
    private static boolean isCollinear(FloatPoint first, FloatPoint second, FloatPoint third) {
        float dy1 = second.getY() - first.getY();
        float dx1 = second.getX() - first.getX();
        float dy2 = third.getY() - second.getY();
        float dx2 = third.getX() - second.getX();
        if (dx1 == 0.0f && dy1 == 0.0f || dx2 == 0.0f && dy2 == 0.0f) {
            if (first.equals(third) && second.equals(third)) {
                return true;
            }
            return false;
        }
        if (first.getX() == second.getX() && first.getX() == third.getX()) {
            return true;
        }
        if (first.getY() == second.getY() && first.getY() == third.getY()) {
            return true;
        }
        if (Math.abs(dy1 / dx1 - dy2 / dx2) < 0.01f) {
            return true;
        }
        return false;
    }

    /**
     * Always appended with connect off, so the ellipse is its own figure; pendingMove is then set,
     * without being consumed first.
     */
    public void addEllipse(float x, float y, float width, float height) {
        Ellipse2D.Float ellipse = new Ellipse2D.Float(x, y, width, height);
        this.getPath().appendPath(ellipse, false);
        this.pendingMove = true;
    }

    public void drawTextInIntRect(String text, FontName fontFamily, int fontWeight, float fontSize, Rect rectangle, FontRenderContext2 renderFlags) {
        this.drawTextArcInternal(text, fontFamily, fontSize, fontWeight, 2, rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight(), renderFlags);
    }

    /**
     * Flattens through the matrix when there are cubics; otherwise transforms the points directly,
     * skipping a null or identity matrix.
     */
    private void applyTransform(AffineMatrix2 matrix, float flatness) {
        if (this.isPathVisible()) {
            this.appendShape(matrix, flatness);
            return;
        }
        if (matrix != null && !matrix.isIdentity()) {
            this.transformWith(matrix);
        }
    }

    /**
     * Throws on an empty path instead of returning an empty array.
     */
    public FloatPoint[] getPoints() {
        if (this.getPointCount() < 1) {
            throw new ArgumentException2(FontDescriptorFactory.xorDecode(""));
        }
        return this.getIterator().getPoints();
    }

    /**
     * Every geometric call in this class goes through this cast, so the stored shape has to be a
     * SmoothPath.
     */
    public SmoothPath getPath() {
        return (SmoothPath)this.getShape();
    }

    public boolean containsFloatPoint(FloatPoint point) {
        return this.containsCoordinates(point.getX(), point.getY(), null);
    }

    /**
     * Fewer than four points, or a count not of the form 3k + 1, throws. E.g. seven points give
     * two cubics: P0 to P3, then from P3 via P4 and P5 to P6.
     */
    private void addCubicPath(ValueHolder4[] points) {
        if (points == null) {
            throw new NullArgumentException(ErrorMessages3.decodeText(""));
        }
        if (points.length >= 4 && points.length % 3 == 1) {
            // The first curve goes through addCubicCurve, so it honours pendingMove; the rest are
            // curveTo calls continuing the same figure.
            this.addCubicCurve(points[0].getNumber().floatValue(), points[0].getNumberValue().floatValue(),
                    points[1].getNumber().floatValue(), points[1].getNumberValue().floatValue(),
                    points[2].getNumber().floatValue(), points[2].getNumberValue().floatValue(),
                    points[3].getNumber().floatValue(), points[3].getNumberValue().floatValue());
            for (int i = 4; i < points.length; i += 3) {
                this.getPath().curveTo(points[i].getNumber().floatValue(), points[i].getNumberValue().floatValue(),
                        points[i + 1].getNumber().floatValue(), points[i + 1].getNumberValue().floatValue(),
                        points[i + 2].getNumber().floatValue(), points[i + 2].getNumberValue().floatValue());
            }
            return;
        }
        throw new ArgumentException2(FontDescriptorFactory.xorDecode(""));
    }

    public void addCubicFromPoints(FloatPoint p1, FloatPoint p2, FloatPoint p3, FloatPoint p4) {
        this.addCubicCurve(p1.getX(), p1.getY(), p2.getX(), p2.getY(), p3.getX(), p3.getY(), p4.getX(), p4.getY());
    }

    /** Adds a line from the current point to (x, y): the PDF l operator. */
    public void lineTo(float x, float y) {
        // Goes through addLine, so a pending new figure makes the segment open with its own start
        // point instead of joining.
        FloatPoint current = this.getCurrentPoint();
        this.addLine(current.getX(), current.getY(), x, y);
    }

    /** Adds a cubic curve from the current point through two control points to (x3, y3): the PDF c operator. */
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        FloatPoint current = this.getCurrentPoint();
        this.addCubicCurve(current.getX(), current.getY(), x1, y1, x2, y2, x3, y3);
    }

    /** Adds a cubic curve whose first control point is the current point: the PDF v operator. */
    public void curveToV(float x2, float y2, float x3, float y3) {
        // With the first control point on the start point, the curve leaves it heading toward (x2,
        // y2).
        FloatPoint current = this.getCurrentPoint();
        this.addCubicCurve(current.getX(), current.getY(), current.getX(), current.getY(), x2, y2, x3, y3);
    }

    /** Adds a cubic curve whose second control point is its end point: the PDF y operator. */
    public void curveToY(float x1, float y1, float x3, float y3) {
        // With the second control point on the end point, the curve arrives at (x3, y3) from the
        // direction of (x1, y1).
        FloatPoint current = this.getCurrentPoint();
        this.addCubicCurve(current.getX(), current.getY(), x1, y1, x3, y3, x3, y3);
    }

    /**
     * Adds an open cardinal spline through points[startIndex .. startIndex + count]. count must be
     * at least 1 and startIndex + count at most length - 1; the span gets one neighbour on each
     * side, and a span touching either end of the array repeats that end point as its neighbour.
     */
    private void addSplineSegment(ValueHolder4[] points, int startIndex, int count, float tension) {
        if (points == null) {
            throw new NullArgumentException(ErrorMessages3.decodeText(""));
        }
        if (points.length < 2) {
            throw new ArgumentException2(FontDescriptorFactory.xorDecode(""));
        }
        if (count <= 0) {
            throw new ArgumentException2(ErrorMessages3.decodeText(""));
        }
        if (startIndex < 0) {
            throw new ArgumentException2(FontDescriptorFactory.xorDecode(""));
        }
        if (startIndex + count >= points.length) {
            throw new ArgumentException2(ErrorMessages3.decodeText(""));
        }
        // count + 3 x, y pairs: leading neighbour, the count + 1 curve points, trailing neighbour.
        int segCount = (count + 1) * 2 + 4;
        float[] coords = new float[segCount];
        int fillPos = startIndex + (count + 1);
        // The span reaches the last point, so that point is written twice, once as its own
        // trailing neighbour. E.g. P0, P1, P2 with start 0 and count 2 fill P0, P0, P1, P2, P2.
        if (fillPos == points.length) {
            float[] fArray = coords;
            int n = --segCount;
            fArray[n] = points[--fillPos].getNumberValue().floatValue();
            coords[--segCount] = points[fillPos].getNumber().floatValue();
        }
        // Fills backwards until the array is full or the points run out; with start 1 and count 2
        // over five points this gives P0, P1, P2, P3, P4 with no repetition.
        while (segCount > 0 && fillPos >= 0) {
            float[] fArray2 = coords;
            int n2 = --segCount;
            fArray2[n2] = points[fillPos].getNumberValue().floatValue();
            float[] fArray3 = coords;
            int n3 = --segCount;
            fArray3[n3] = points[fillPos].getNumber().floatValue();
            --fillPos;
        }
        // The span began at index 0, so the first point doubles as its leading neighbour.
        if (segCount > 0) {
            coords[1] = points[0].getNumberValue().floatValue();
            coords[0] = points[0].getNumber().floatValue();
        }
        // Joins the current figure only when no new figure is pending and the path is not closed;
        // the flag is consumed first.
        boolean needsMove = !this.takePendingMove() && !this.getPath().endsClosed();
        this.addCubicSpline(coords, needsMove, tension);
    }

    public void strokeOutline(StrokeStyle2 strokeStyle) {
        this.strokeOutlineWith(strokeStyle, null);
    }

    /**
     * Replaces the path's geometry with the given points and types.
     */
    public void setPathData(FloatPoint[] points, byte[] types) {
        this.setPathDataInternal(ValueHolder4.wrapFloatElements(points), types);
    }

    public void addArcInts(int x, int y, int width, int height, float startAngle, float sweepAngle) {
        this.addArc(x, y, width, height, startAngle, sweepAngle);
    }

    /**
     * computeBounds fills the holder's rectangle; a false result throws rather than returning
     * empty bounds.
     */
    private FloatRect computeStrokeBounds(AffineMatrix2 matrix, StrokeStyle2 strokeStyle) {
        ByteArrayHolder2 holder = new ByteArrayHolder2<>(new FloatRect());
        if (this.getPath().computeBounds(holder, matrix, strokeStyle)) {
            return (FloatRect)holder.value;
        }
        throw new ArgumentException2();
    }

    public void addIntSplineSection(IntPoint[] points, int startIndex, int count, float tension) {
        this.addSplineSegment(ValueHolder4.wrapIntElements(points), startIndex, count, tension);
    }

    public boolean strokeContainsIntCoords(int x, int y, StrokeStyle2 stroke, PdfGraphics graphics) {
        return this.strokeContains(x, y, stroke, graphics);
    }

    public boolean strokeContainsAt(float x, float y, StrokeStyle2 stroke) {
        return this.strokeContains(x, y, stroke, null);
    }

    /**
     * Rebuilds the path from parallel arrays; nulls and differing lengths throw. A first type
     * whose kind is not a move is overwritten with 0 in the caller's array, so a rebuilt path
     * opens with a move.
     */
    private void setPathDataInternal(ValueHolder4[] points, byte[] types) {
        if (points == null) {
            throw new NullArgumentException(FontDescriptorFactory.xorDecode(""));
        }
        if (types == null) {
            throw new NoSignedDataException(ErrorMessages3.decodeText(""));
        }
        if (points.length != types.length) {
            throw new ArgumentException2(FontDescriptorFactory.xorDecode(""));
        }
        this.getPath().resetAll();
        if (types.length > 0 && (types[0] & 255 & 7) != 0) {
            types[0] = 0;
        }
        int i = 0;
        while (i < points.length) {
            // Kind 0 moves, 1 lines, and 3 needs two more kind-3 entries to form one curveTo;
            // other kinds add no segment, but their flag bits are still read below.
            switch (types[i] & 255 & 7) {
                case 0: {
                    this.getPath().moveTo(points[i].getNumber().floatValue(), points[i].getNumberValue().floatValue());
                    break;
                }
                case 1: {
                    this.getPath().lineTo(points[i].getNumber().floatValue(), points[i].getNumberValue().floatValue());
                    break;
                }
                case 3: {
                    // The index advances past the two control points, so the flags checked below
                    // are those of the curve's end point. E.g. types {0, 1, 3, 3, 0x83} give a
                    // move, a line and one closed curve.
                    if (i + 2 < points.length && (types[i + 1] & 255 & 7) == 3 && (types[i + 2] & 255 & 7) == 3) {
                        float x = points[i].getNumber().floatValue();
                        float y = points[i++].getNumberValue().floatValue();
                        float x2 = points[i].getNumber().floatValue();
                        float y2 = points[i++].getNumberValue().floatValue();
                        float x3 = points[i].getNumber().floatValue();
                        float y3 = points[i].getNumberValue().floatValue();
                        this.getPath().curveTo(x, y, x2, y2, x3, y3);
                        break;
                    }
                    // an incomplete cubic segment leaves the path empty
                    this.setPathData(new FloatPoint[0], new byte[0]);
                    return;
                }
            }
            // Bit 0x80 closes the figure at this point; bit 0x04, which also makes the kind one
            // with no case above, closes it as well.
            if ((types[i] & 255 & 128) != 0) {
                this.getPath().closePath();
            }
            if ((types[i] & 255 & 4) != 0) {
                this.getPath().closePath();
            }
            if (i == points.length - 1 && points.length == types.length - 1) {
                if ((types[i + 1] & 255 & 128) != 0) {
                    this.getPath().closePath();
                }
                if ((types[i + 1] & 255 & 4) != 0) {
                    this.getPath().closePath();
                }
            }
            // A point with bit 0x20 clears the split points recorded so far.
            if ((types[i] & 255 & 32) != 0) {
                this.clearSplitPoints();
            }
            ++i;
        }
    }

    /**
     * Wraps an AWT shape; null gives null. A GeneralPath goes through its own constructor, any
     * other shape through SmoothPath(shape); either way a new figure is pending.
     */
    public static PdfPath2 fromShape(Shape shape) {
        if (shape == null) {
            return null;
        }
        if (shape instanceof GeneralPath) {
            return new PdfPath2((GeneralPath)shape);
        }
        return new PdfPath2(new SmoothPath(shape));
    }

    public void addCubicBezier(IntPoint[] points) {
        this.addCubicPath(ValueHolder4.wrapIntElements(points));
    }

    private PdfPath2(GeneralPath path) {
        super(new SmoothPath(path));
        this.pendingMove = true;
    }

    public void addRects(Rect[] rectangles) {
        if (rectangles == null) {
            throw new NullArgumentException(ErrorMessages3.decodeText(""));
        }
        if (rectangles.length == 0) {
            throw new ArgumentException2(FontDescriptorFactory.xorDecode(""));
        }
        for (Rect rect : rectangles) {
            this.addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
        }
    }

    /**
     * Appends another path; the connect request is dropped when a new figure is pending (the flag
     * is consumed), when this path ends closed, or when the other path ends closed.
     */
    public void appendPath(PdfPath2 path, boolean connect) {
        if (path == null) {
            throw new NullArgumentException(ErrorMessages3.decodeText(""));
        }
        if (this.takePendingMove() || this.getPath().endsClosed() || path.getPath().endsClosed()) {
            connect = false;
        }
        this.getPath().appendPath(path.getPath(), connect);
    }

    public void appendArcRaw(int x, int y, int width, int height, float startAngle, float sweepAngle) {
        this.appendArc(x, y, width, height, startAngle, sweepAngle);
    }

    /**
     * The point is rounded to integers first, so (2.5, 3.49) is tested as (3, 3); graphics plays
     * no part.
     */
    public boolean containsCoordinates(float px, float py, PdfGraphics graphics) {
        return this.getPath().contains(Math.round(px), Math.round(py));
    }

    public void addCubicCurveInts(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        this.addCubicCurve(x1, y1, x2, y2, x3, y3, x4, y4);
    }

    /**
     * Appends the outlines of text laid out by GlyphLayout in a render context with antialiasing
     * and fractional metrics on, or, when clipResult is given, appends those ready-made outlines
     * instead. The layout's transform is then applied to the added coordinates only.
     */
    private void drawTextGlyphs(PdfPath2 clipResult, FontMatch fontFamilyName, String text, float x, float y, float width, float height, FontRenderContext2 ctx) {
        GlyphLayout layout = new GlyphLayout(null, text, fontFamilyName, new FontRenderContext(null, true, true), ctx, width, height);
        // Two coordinates per point; savedCoords is where the text's coordinates begin.
        int savedCount = this.getPath().countPoints();
        int savedCoords = savedCount * 2;
        // A split point separates earlier content from the text when the path already has points.
        if (savedCoords > 0) {
            this.getPath().addSplitPoint(savedCount);
        }
        if (clipResult == null) {
            // Runs are outlined through outlineItalic only when isBold2Style is set and the font
            // has an italic angle of 0.
            boolean useItalic = fontFamilyName.isBold2Style() && fontFamilyName.getFont().getItalicAngle() == 0.0f;
            GlyphRun2 run = layout.nextRun();
            while (run != null) {
                Shape gs = useItalic ? run.outlineItalic(x, y, fontFamilyName) : run.outline(x, y);
                // Each run is its own figure, appended with connect off.
                this.getPath().appendPath(gs, false);
                run = layout.nextRun();
            }
        } else {
            // The supplied outlines take the place of the layout's runs, but the layout's
            // transform below still applies to them.
            this.appendPath(clipResult, false);
        }
        this.clearSplitPoints();
        AffineTransform transform = layout.getTransform();
        if (transform != null) {
            // only the coordinates added for this text are transformed
            this.getPath().transformPoints(transform, savedCoords, this.getPath().getCoordinateCount() - savedCoords);
        }
    }

    public void addPolygonFloats(FloatPoint[] points) {
        this.addPolygonPoints(ValueHolder4.wrapFloatElements(points));
    }

    /**
     * Widens with flatness 0.6666667.
     */
    public void strokeOutlineWith(StrokeStyle2 stroke, AffineMatrix2 ctm) {
        this.widenStroke(stroke, ctm, 0.6666667f);
    }

    /**
     * Drops points from runs of three collinear points, but only points whose type is non-zero and
     * carries both 0x80 and 0x20; of the three, the middle is tried first, then the earlier, then
     * the later, and the path is rebuilt with setPathData.
     */
    private void simplifyCollinearPoints() {
        FloatPoint[] points = this.getPoints();
        // Fewer than three points leaves the path alone.
        if (points.length < 3) {
            return;
        }
        byte[] types = this.getPathData();
        LinkedList<FloatPoint> newPoints = new LinkedList<FloatPoint>();
        LinkedList<Integer> newTypes = new LinkedList<Integer>();
        for (FloatPoint p : points) {
            newPoints.add(p);
        }
        for (byte t : types) {
            newTypes.add(t & 255);
        }
        // After a removal the index still advances, so the triple formed by the shifted neighbours
        // at the same index is not tested again.
        for (int i = 2; i < newPoints.size(); ++i) {
            if (PdfPath2.isCollinear((FloatPoint)newPoints.get(i), (FloatPoint)newPoints.get(i - 1), (FloatPoint)newPoints.get(i - 2))) {
                if (((Integer)newTypes.get(i - 1)).intValue() != 0 && (((Integer)newTypes.get(i - 1)).intValue() & 128) != 0 && (((Integer)newTypes.get(i - 1)).intValue() & 32) != 0) {
                    newPoints.remove(i - 1);
                    newTypes.remove(i - 1);
                    continue;
                }
                if (((Integer)newTypes.get(i - 2)).intValue() != 0 && (((Integer)newTypes.get(i - 2)).intValue() & 128) != 0 && (((Integer)newTypes.get(i - 2)).intValue() & 32) != 0) {
                    newPoints.remove(i - 2);
                    newTypes.remove(i - 2);
                    continue;
                }
                if (((Integer)newTypes.get(i)).intValue() == 0 || (((Integer)newTypes.get(i)).intValue() & 128) == 0 || (((Integer)newTypes.get(i)).intValue() & 32) == 0) continue;
                newPoints.remove(i);
                newTypes.remove(i);
            }
        }
        FloatPoint[] reducedPoints = new FloatPoint[newPoints.size()];
        byte[] reducedTypes = new byte[newTypes.size()];
        for (int i = 0; i < newTypes.size(); ++i) {
            reducedPoints[i] = (FloatPoint)newPoints.get(i);
            reducedTypes[i] = ((Integer)newTypes.get(i)).byteValue();
        }
        this.setPathData(reducedPoints, reducedTypes);
    }

    /**
     * Counts points through a new iterator on every call.
     */
    public int getPointCount() {
        return this.getIterator().getPoints().length;
    }

    /**
     * Keeps the path whole instead of splitting it: begin and end decorations come from the
     * stroke, a slot whose getter throws stays null, caps are placed by transform only, and caps
     * plus body are flattened and outlined together by the stroke itself before replacing this
     * path.
     */
    private void strokeWithLayersOver(StrokeStyle2 stroke, AffineMatrix2 ctm, float flatness) {
        if (stroke == null) {
            throw new NullArgumentException(ErrorMessages3.decodeText(""));
        }
        if (this.getPointCount() == 0) {
            return;
        }
        if (this.getPointCount() <= 1) {
            throw new ProgramMemoryError(FontDescriptorFactory.xorDecode(""));
        }
        PdfPath2 capGroup = new PdfPath2();
        StrokeOutline[] outlines = new StrokeOutline[]{null, null};
        try {
            outlines[0] = stroke.getBeginDecoration();
        } catch (Exception e) {
            // a missing outline leaves its slot empty
        }
        try {
            outlines[1] = stroke.getEndDecoration();
        } catch (Exception e) {
            // a missing outline leaves its slot empty
        }
        AffineMatrix2[] tangents = new AffineMatrix2[]{new AffineMatrix2(), new AffineMatrix2()};
        // collectAll runs whether or not a decoration was found; the matrices it fills place the
        // caps.
        StrokeOutline.collectAll(stroke, ShapeWrapper.toGeneralPath(this.getPath()), outlines[0], outlines[1], tangents);
        stroke.createStroke(null, 0);
        PdfPath2 clipShape = null;
        // Caps are added only to a path that ends open and holds at least two points.
        if (!this.getPath().endsClosed() && this.getPath().getPointCount() >= 2) {
            for (int idx = 0; idx < 2; ++idx) {
                if (outlines[idx] == null) continue;
                boolean isStart = idx == 0;
                if (outlines[idx].secondaryPath != null) {
                    clipShape = outlines[idx].secondaryPath;
                } else if (outlines[idx].primaryPath != null) {
                    clipShape = outlines[idx].primaryPath;
                }
                if (isStart) {
                    clipShape.transformWith(tangents[0]);
                    capGroup.appendPath(clipShape, false);
                    capGroup.appendPath(this, false);
                    continue;
                }
                clipShape.transformWith(tangents[1]);
                if (capGroup.getPointCount() <= 0) {
                    capGroup.appendPath(this, false);
                }
                capGroup.appendPath(clipShape, false);
            }
        }
        // Without caps, the path itself is the whole group.
        if (capGroup.getPointCount() <= 0) {
            capGroup.appendPath(this, true);
        }
        // Flattening happens after mapping by ctm, so flatness is measured there; the group is
        // then mapped by inv, outlined, and this path is mapped by ctm at the end.
        if (ctm != null) {
            capGroup.transformWith(ctm);
            capGroup.appendShape(null, flatness);
            AffineMatrix2 inv = ctm.inverted();
            inv.invert();
            capGroup.transformWith(inv);
            this.setShape(ShapeWrapper.toWrapper(stroke.createOutline(ShapeWrapper.toGeneralPath(capGroup.getPath()))));
            this.transformWith(ctm);
            return;
        }
        capGroup.appendShape(null, flatness);
        this.setShape(ShapeWrapper.toWrapper(stroke.createOutline(ShapeWrapper.toGeneralPath(capGroup.getPath()))));
    }

    /**
     * Turns an angle measured from the centre of an ellipse into the angle Arc2D expects, which is
     * scaled to the bounding rectangle; ratio is (width / height) squared. The core is
     * atan(sqrt(ratio) · |tan angle|), written as acos(1 / sqrt(ratio · tan² + 1)) and placed in
     * the quadrant of the input. E.g. ratio 4 and 45 degrees give 63.43; 135 degrees gives 180 -
     * 63.43 = 116.57.
     */
    public static double computeArcAngle(double ratio, double angle) {
        double aRad = Math.toRadians(angle);
        double aTan = Math.tan(aRad);
        double accum = Math.sqrt(ratio * (aTan * aTan) + 1.0);
        // Quadrant from the truncated magnitude: 89.9 is quadrant 0, -135 is quadrant 1; the sign
        // is restored afterwards.
        int quadrant = Math.abs((int)angle) / 90 & 3;
        // Near 90 and 270 the tangent is huge and the base angle tends to 90, so 90 maps to 180 -
        // 90 = 90 and 270 to 360 - 90 = 270.
        double result = Math.toDegrees(Math.acos(1.0 / accum));
        switch (quadrant) {
            case 1: {
                result = 180.0 - result;
                break;
            }
            case 2: {
                result = 180.0 + result;
                break;
            }
            case 3: {
                result = 360.0 - result;
            }
        }
        if (angle < 0.0) {
            result = -result;
        }
        // Whole turns are added back by truncating division: 725 is quadrant 0 with base 5 (ratio
        // 1), plus 720, giving 725.
        return result + (int)angle / 360 * 360;
    }

    public boolean containsIntPoint(int x, int y) {
        return this.containsPoint(x, y, null);
    }

    public boolean containsPointOf(IntPoint point) {
        return this.containsPoint(point.getX(), point.getY(), null);
    }

    public void addCubicPoints(IntPoint p1, IntPoint p2, IntPoint p3, IntPoint p4) {
        this.addCubicInts(p1.getX(), p1.getY(), p2.getX(), p2.getY(), p3.getX(), p3.getY(), p4.getX(), p4.getY());
    }

    /**
     * Emits cardinal-spline Béziers from x, y pairs whose first and last pair serve only as
     * neighbours: the curve runs from the second pair to the second-to-last, one curve per gap
     * between them. Tension is divided by 3 to turn the cardinal tangent (next point minus
     * previous point) into control-point offsets.
     */
    private void addCubicSpline(float[] p, boolean connect, float tension) {
        tension /= 3.0f;
        // With connect, a line bridges from the current point to the first curve point unless it
        // is already there; otherwise the spline begins with a move.
        if (connect) {
            if (p[2] != this.getCurrentPoint().getX() || p[3] != this.getCurrentPoint().getY()) {
                this.getPath().lineTo(p[2], p[3]);
            }
        } else {
            this.getPath().moveTo(p[2], p[3]);
        }
        float xc = p[4] - p[0];
        float yc = p[5] - p[1];
        float cp1x = p[2] + tension * xc;
        float cp1y = p[3] + tension * yc;
        int end = p.length - 4;
        // E.g. pairs (0,0), (0,0), (10,0), (20,10), (20,10) with tension 0.5 (1/6 after division)
        // move to (0,0), curve via (1.67, 0) and (6.67, -1.67) to (10,0), then via (13.33, 1.67)
        // and (18.33, 8.33) to (20,10).
        for (int i = 2; i < end; i += 2) {
            xc = p[i + 4] - p[i];
            yc = p[i + 5] - p[i + 1];
            float cp2x = p[i + 2] - tension * xc;
            float cp2y = p[i + 3] - tension * yc;
            this.getPath().curveTo(cp1x, cp1y, cp2x, cp2y, p[i + 2], p[i + 3]);
            cp1x = p[i + 2] + tension * xc;
            cp1y = p[i + 3] + tension * yc;
        }
    }

    /**
     * Splits at every entry whose type byte is exactly 0; a move byte with flag bits does not
     * start a new piece, and if no entry is exactly 0 the result is empty. Each piece gets cloned
     * points, its slice of the types, and fill mode 0.
     */
    public PdfPath2[] splitSubpaths(boolean reversed) {
        // Fewer than two points, or a single start, return one deep copy of the whole path.
        if (this.getPath().getPointCount() < 2) {
            return new PdfPath2[]{(PdfPath2)this.deepClone()};
        }
        byte[] types = this.getPathData();
        int[] moveTos = new int[types.length];
        int moveToCount = 0;
        for (int i = 0; i < types.length; ++i) {
            if (types[i] != 0) continue;
            moveTos[moveToCount++] = i;
        }
        if (moveToCount == 1) {
            return new PdfPath2[]{(PdfPath2)this.deepClone()};
        }
        FloatPoint[] points = this.getPoints();
        List<PdfPath2> paths = new ArrayList<PdfPath2>();
        for (int i = 0; i < moveToCount; ++i) {
            int end = i == moveToCount - 1 ? types.length : moveTos[i + 1];
            byte[] subTypes = new byte[end - moveTos[i]];
            FloatPoint[] subPoints = new FloatPoint[subTypes.length];
            for (int j = 0; j < subTypes.length; ++j) {
                subPoints[j] = points[moveTos[i] + j].Clone();
                subTypes[j] = types[moveTos[i] + j];
            }
            PdfPath2 subPath = new PdfPath2(subPoints, subTypes);
            // Reversal is not supported: true throws once the first piece is built.
            if (reversed) {
                throw new UnsupportedFeatureException();
            }
            paths.add(subPath);
        }
        return paths.toArray(new PdfPath2[paths.size()]);
    }

    /**
     * Hands out the shape inside the SmoothPath; null gives null.
     */
    public static Shape toShape(PdfPath2 path) {
        if (path == null) {
            return null;
        }
        return path.getPath().getPath();
    }

    /**
     * Like strokeContainsStatic but with the stroke as given and an extra test: the unrounded
     * point must also pass ctx.isVisibleCoordsF, under smoothing mode 2 and with any caller state
     * saved and put back.
     */
    private static boolean strokeContainsWithStroke(PdfPath2 path, float px, float py, StrokeStyle2 stroke, PdfGraphics graphics) {
        if (path == null || stroke == null) {
            throw new NullArgumentException();
        }
        GraphicsState5 saved = null;
        PdfGraphics ctx = null;
        int savedHint = 2;
        if (graphics != null) {
            ctx = graphics;
            saved = graphics.save();
            savedHint = ctx.getSmoothingMode();
        } else {
            ctx = PdfGraphics.wrapCanvas(new BitmapImage(1, 1));
        }
        ctx.setSmoothingMode(2);
        Shape outline = stroke.createStrokedShape(ShapeWrapper.toGeneralPath(path.getPath()));
        boolean contains = outline.contains(Math.round(px), Math.round(py));
        boolean flag = contains && ctx.isVisibleCoordsF(px, py);
        if (graphics != null) {
            graphics.restore(saved);
            ctx.setSmoothingMode(savedHint);
        }
        return flag;
    }

    public void addLineSegment(FloatPoint start, FloatPoint end) {
        this.addLine(start.getX(), start.getY(), end.getX(), end.getY());
    }

    public PdfPath2(FloatPoint[] points, byte[] types) {
        this(points, types, 0);
    }

    public void appendShapeDefault(AffineMatrix2 transform) {
        this.appendShape(transform, 0.25f);
    }

    public boolean containsPointCtx(FloatPoint point, PdfGraphics graphics) {
        return this.containsCoordinates(point.getX(), point.getY(), graphics);
    }

    /**
     * Copies the geometry deeply plus fill mode and pendingMove, so the copy continues figures
     * exactly as the original would.
     */
    @Override
    public Object deepClone() {
        PdfPath2 clone = new PdfPath2((SmoothPath)this.getPath().deepClone());
        clone.fillMode = this.fillMode;
        clone.pendingMove = this.pendingMove;
        return clone;
    }

    /**
     * Null text throws NoSignedDataException and a null family throws. The text first loses every
     * match of a pattern, then a font is picked for it. A non-positive size picks the font at size
     * 1.0E-4 and outlines with it directly; a positive size also prepares rawFont, the found
     * family at 128 times the size.
     */
    private void drawTextArcInternal(String text, FontName fontFamily, float fontSize, int fontWeight, int fontStyle, float x, float y, float width, float height, FontRenderContext2 renderFlags) {
        if (text == null) {
            throw new NoSignedDataException(FontDescriptorFactory.xorDecode(""));
        }
        if (fontFamily == null) {
            throw new ArgumentException2(ErrorMessages3.decodeText(""));
        }
        text = text.replaceAll(FontDescriptorFactory.xorDecode(""), "");
        FontMatch rawFont = null;
        int dimLimit = 128;
        FontMatch fontDecomposition;
        if (fontSize <= 0.0f) {
            FontMatch dimCtx = new FontMatch(fontFamily, 1.0E-4f, fontWeight, fontStyle);
            fontDecomposition = FontName.findFontForText(dimCtx, text);
        } else {
            FontMatch dimCtx = new FontMatch(fontFamily, fontSize, fontWeight, fontStyle);
            fontDecomposition = FontName.findFontForText(dimCtx, text);
            // E.g. a 12-point request gives a raw font of 1536.
            rawFont = new FontMatch(fontDecomposition.getFamily2(), fontSize * dimLimit, fontWeight, fontStyle);
        }
        // small text is outlined at 128 times its size and scaled back down
        if (rawFont != null && fontSize < 80.0f) {
            PdfPath2 virtualShape = new PdfPath2();
            // The large outline is drawn at the origin with the box scaled by 128 as well;
            // infinite sizes stay infinite.
            virtualShape.drawTextGlyphs(null, rawFont, text, 0.0f, 0.0f, width * dimLimit, height * dimLimit, renderFlags);
            // Scales by 1/128 and translates to (x, y).
            virtualShape.transformWith(new AffineMatrix2(1.0f / dimLimit, 0.0f, 0.0f, 1.0f / dimLimit, x, y));
            // The scaled outlines are passed as clipResult, so the normal-size layout contributes
            // only its transform.
            this.drawTextGlyphs(virtualShape, fontDecomposition, text, x, y, width, height, renderFlags);
            return;
        }
        this.drawTextGlyphs(null, fontDecomposition, text, x, y, width, height, renderFlags);
    }

    public void addLineInts(int x1, int y1, int x2, int y2) {
        this.addLine(x1, y1, x2, y2);
    }

    public void appendShapeRect(Rect rectangle) {
        this.addRectangle(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight());
    }

    /**
     * Adds a closed pie: angles are converted as in addArc, with no special case for a full turn,
     * and Arc2D type 2 (PIE) is read back as points and types, reordered so the figure runs
     * centre, line to start, arc, close, and appended as its own figure.
     */
    public void appendArc(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        Arc2D.Double arc = null;
        double aspect = width / height;
        double ratio = aspect * aspect;
        double startRad = PdfPath2.computeArcAngle(ratio, startAngle);
        double endRad = PdfPath2.computeArcAngle(ratio, startAngle + sweepAngle);
        arc = new Arc2D.Double(x, y, width, height, -startRad, -(endRad - startRad), 2);
        PdfPath2 folded = new PdfPath2();
        folded.getPath().appendPath(arc, false);
        FloatPoint[] pts = folded.getPoints();
        byte[] types = folded.getPathData();
        // the last point (the pie centre) is moved to the front
        FloatPoint lastPt = pts[pts.length - 1];
        // Shifts every point one place right; the overwritten last slot was saved as lastPt.
        for (int i = types.length - 1; i >= 1; --i) {
            pts[i] = pts[i - 1];
        }
        pts[0] = lastPt;
        // Entry 1, now the arc's start, becomes a line from the centre; -125 is 0x83 as a byte, a
        // cubic point with the close bit, ending the figure on the arc's last point.
        types[1] = 1;
        types[types.length - 1] = -125;
        // For start 0 and a sweep that is a multiple of 360, including 0, the centre, the start
        // point and the last point get the same y: the integer part of the rectangle's vertical
        // middle, e.g. 22 for y 10 and height 25.
        if (startAngle == 0.0f && sweepAngle % 360.0f == 0.0f) {
            pts[0].setY((int)(y + height / 2.0f));
            pts[1].setY(pts[0].getY());
            pts[pts.length - 1].setY(pts[0].getY());
        }
        // The rebuilt arrays go through the constructor, which forces entry 0 to a move, and are
        // appended without connecting.
        this.getPath().appendPath(new PdfPath2(pts, types).getPath(), false);
        this.pendingMove = true;
    }

    /** Starts a new figure at (x, y) (the m operator). */
    public void moveTo(float x, float y) {
        // Clears pendingMove, so the next segment joins this new start point instead of opening
        // another figure.
        this.getPath().moveTo(x, y);
        this.pendingMove = false;
    }

}
