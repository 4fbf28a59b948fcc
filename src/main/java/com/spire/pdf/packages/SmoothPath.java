/*
 * Holds a path of move, line, quad, cubic and close segments together with a set of split-point
 * indices, and offers rebuild, reverse, flatten and bounding-box operations on it. Most mutators
 * follow one pattern: walk the path iterator to collect segment types, take the flat coordinate
 * array from getCoordinates, clear the path, then re-emit each segment while consuming coordinates
 * in order. Quads are raised to cubics when the path is built from a shape or appended to.
 * encodeSegments turns the path into one flagged byte per point, which reverse and
 * flattenWithTolerance read. computeBounds flattens a deep clone and scans its points, and
 * fillIntBounds turns that result into an integer rectangle.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.MatrixTransform;

import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public class SmoothPath extends PathShape implements Shape, DeepCloneable, Cloneable {
    /**
     * Starting size of the arrays built by getCoordinates and encodeSegments. Capacity doubles
     * until it passes MAX_GROWTH, then grows by 500 each time: 20, 40, 80, 160, 320, 640, 1140.
     */
    private static final int INITIAL_CAPACITY = 20;
    private static final int MAX_GROWTH = 500;
    /**
     * These codes equal the PathIterator constants SEG_MOVETO through SEG_CLOSE (0 to 4), so
     * values returned by currentSegment can be compared with them directly.
     */
    public static final byte SEG_MOVE = 0;
    public static final byte SEG_LINE = 1;
    public static final byte SEG_QUAD = 2;
    public static final byte SEG_CUBIC = 3;
    public static final byte SEG_CLOSE = 4;
    public static final byte SEG_TYPE_MASK = 7;
    public static final int FLAG_CLEAR = 0;
    public static final int FLAG_SET = 1;

    /**
     * Holds point indices, counted over the flat coordinate list, that encodeSegments tags with
     * 0x20. clearPath empties the set, so every method that rebuilds the path through clearPath
     * drops them; only reverse keeps and remaps them.
     */
    public HashSet<Integer> splitPoints = new HashSet<>();

    public SmoothPath() {
        super();
    }

    public SmoothPath(int numTypes) {
        super(numTypes);
    }

    public SmoothPath(int windingRule, int initialCapacity) {
        super(windingRule, initialCapacity);
    }

    /**
     * Quads in the source are raised to cubics right after the copy.
     */
    public SmoothPath(GeneralPath path) {
        super(path);
        convertQuadsToCubics();
    }

    /**
     * When the source is another SmoothPath, its split points are copied into a new set. If a quad
     * is present, convertQuadsToCubics rebuilds the path through clearPath, which empties that
     * copy again.
     */
    public SmoothPath(Shape s) {
        super(s);
        if (s instanceof SmoothPath) {
            this.splitPoints = new HashSet<>(((SmoothPath) s).splitPoints);
        }
        convertQuadsToCubics();
    }

    public Object copy() {
        return this.clone();
    }

    /**
     * Each branch returns its input unchanged: 0 gives 0, 1 gives 1, and any other value is passed
     * through as it is.
     */
    public static int normalizeFlag(int flag) {
        if (flag == SmoothPath.FLAG_CLEAR) {
            return SmoothPath.FLAG_CLEAR;
        }
        if (flag == SmoothPath.FLAG_SET) {
            return SmoothPath.FLAG_SET;
        }
        return flag;
    }

    @Override
    public void clearPath() {
        super.clearPath();
        setWindingRule(SmoothPath.normalizeFlag(SmoothPath.FLAG_CLEAR));
        splitPoints.clear();
    }

    /**
     * Stores pos - 1, so a point count becomes the index of the last point. For example,
     * markSplitAtEnd on a 5-point path stores 4. A pos of zero or below is ignored.
     */
    public void addSplitPoint(int pos) {
        if (pos > 0) {
            splitPoints.add(pos - 1);
        }
    }

    // Rebuilds the path with the same segment types and all coordinates set to zero.
    public void replay() {
        // The types are collected first because clearPath discards the segments the iterator
        // reads.
        List<Byte> segTypes = new ArrayList<>();

        PathIterator it = getPathIterator(null);
        while (!it.isDone()) {
            // currentSegment needs room for up to six values (a cubic). The coordinates it writes
            // are thrown away here.
            int segType = it.currentSegment(new float[6]);
            segTypes.add((byte) segType);
            it.next();
        }

        clearPath();

        for (int segIdx = 0; segIdx < segTypes.size(); segIdx++) {
            switch (segTypes.get(segIdx)) {
                case SmoothPath.SEG_MOVE:
                    moveTo(0.0f, 0.0f);
                    break;
                case SmoothPath.SEG_LINE:
                    lineTo(0.0f, 0.0f);
                    break;
                case SmoothPath.SEG_QUAD:
                    quadTo(0.0f, 0.0f, 0.0f, 0.0f);
                    break;
                case SmoothPath.SEG_CUBIC:
                    curveTo(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);
                    break;
                case SmoothPath.SEG_CLOSE:
                    closePath();
                    break;
            }
        }
    }

    // Rebuilds the path with the same segment types and all coordinates set to NaN.
    public void invalidateCoordinates() {
        List<Byte> segTypes = new ArrayList<>();

        PathIterator it = getPathIterator(null);
        while (!it.isDone()) {
            int segType = it.currentSegment(new float[6]);
            segTypes.add((byte) segType);
            it.next();
        }

        clearPath();

        for (int segIdx = 0; segIdx < segTypes.size(); segIdx++) {
            switch (segTypes.get(segIdx)) {
                case SmoothPath.SEG_MOVE:
                    moveTo(Float.NaN, Float.NaN);
                    break;
                case SmoothPath.SEG_LINE:
                    lineTo(Float.NaN, Float.NaN);
                    break;
                case SmoothPath.SEG_QUAD:
                    quadTo(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
                    break;
                case SmoothPath.SEG_CUBIC:
                    curveTo(Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN, Float.NaN);
                    break;
                case SmoothPath.SEG_CLOSE:
                    closePath();
                    break;
            }
        }
    }

    // Inserts a close segment before every move that does not follow one.
    public void closeSubpaths() {
        // Coordinates are taken before clearPath empties the path; they are re-emitted unchanged
        // below.
        float[] pts = getCoordinates();
        List<Byte> segs = new ArrayList<>();

        PathIterator it = getPathIterator(null);
        while (!it.isDone()) {
            int seg = it.currentSegment(new float[6]);
            segs.add((byte) seg);
            it.next();
        }

        // The loop starts at 1, so the first move never gets a close, and the last subpath is left
        // as it is. An insertion shifts the move to i + 1, whose predecessor is now the close, so
        // it is not handled twice. For example, M L L M L becomes M L L Z M L.
        for (int i = 1; i < segs.size(); i++) {
            if (segs.get(i) == SmoothPath.SEG_MOVE && segs.get(i - 1) != SmoothPath.SEG_CLOSE) {
                segs.add(i, SmoothPath.SEG_CLOSE);
            }
        }

        clearPath();

        // A close consumes no coordinates, so coordIdx stays aligned with the segment order.
        int coordIdx = 0;
        for (int s = 0; s < segs.size(); s++) {
            switch (segs.get(s)) {
                case SmoothPath.SEG_MOVE:
                    moveTo(pts[coordIdx++], pts[coordIdx++]);
                    break;
                case SmoothPath.SEG_LINE:
                    lineTo(pts[coordIdx++], pts[coordIdx++]);
                    break;
                case SmoothPath.SEG_QUAD:
                    quadTo(pts[coordIdx++], pts[coordIdx++], pts[coordIdx++], pts[coordIdx++]);
                    break;
                case SmoothPath.SEG_CUBIC:
                    curveTo(pts[coordIdx++], pts[coordIdx++], pts[coordIdx++], pts[coordIdx++], pts[coordIdx++], pts[coordIdx++]);
                    break;
                case SmoothPath.SEG_CLOSE:
                    closePath();
                    break;
            }
        }
    }

    /**
     * startIndex is an offset into the flat coordinate array and length is a count of floats, so
     * length / 2 points are transformed. For example, startIndex 4 with length 4 moves points 2
     * and 3. Coordinates outside the range are re-emitted untouched.
     */
    public void transformPoints(AffineTransform transPath, int startIndex, int length) {
        int coordIdx;

        float[] coords;
        List<Byte> segTypes = new ArrayList<>();

        float[] srcCoords = getCoordinates();
        PathIterator it = getPathIterator(null);
        while (!it.isDone()) {
            int segType = it.currentSegment(new float[6]);
            segTypes.add((byte) segType);
            it.next();
        }
        // coords is the same array as srcCoords, so the transform below writes its results in
        // place.
        coords = srcCoords;

        transPath.transform(srcCoords, startIndex, coords, startIndex, length / 2);

        clearPath();

        coordIdx = 0;

        for (Byte segType : segTypes) {
            switch (segType) {
                case SmoothPath.SEG_MOVE:
                    moveTo(coords[coordIdx++], coords[coordIdx++]);
                    break;
                case SmoothPath.SEG_LINE:
                    lineTo(coords[coordIdx++], coords[coordIdx++]);
                    break;
                case SmoothPath.SEG_QUAD:
                    quadTo(coords[coordIdx++], coords[coordIdx++],
                            coords[coordIdx++], coords[coordIdx++]);
                    break;
                case SmoothPath.SEG_CUBIC:
                    curveTo(coords[coordIdx++], coords[coordIdx++],
                            coords[coordIdx++], coords[coordIdx++],
                            coords[coordIdx++], coords[coordIdx++]);
                    break;
                case SmoothPath.SEG_CLOSE:
                    closePath();
                    break;
                default:
                    // Any code outside 0 to 4 raises IllegalStateException, with the code appended
                    // to the message.
                    throw new IllegalStateException(Unscrambler.xorText("") + segType);
            }
        }
    }

    /**
     * The new shape joins the current subpath only when the path does not end with a close. An
     * empty path counts as closed, so nothing is joined to it.
     */
    public void appendShape(Shape s) {
        appendPath(s, !endsClosed());
    }

    @Override
    public void appendPath(Shape s, boolean connect) {
        // After every append, quads are raised to cubics. When a quad is found, that rebuild also
        // clears the split points.
        super.appendPath(s, connect);
        convertQuadsToCubics();
    }

    public void reverse() {
        // Reverse the order of the points (x, y pairs)
        float[] pts = getCoordinates();
        // The loop swaps point pairs from both ends. With 4 points (8 floats, half = 4), i = 0
        // swaps points 0 and 3, and i = 2 swaps points 1 and 2. With 3 points (half = 3), i = 2
        // swaps point 1 with itself.
        int half = pts.length / 2;
        for (int i = 0; i < half; i += 2) {
            int j = pts.length - 2 - i;
            float tx = pts[i];
            float ty = pts[i + 1];
            pts[i] = pts[j];
            pts[i + 1] = pts[j + 1];
            pts[j] = tx;
            pts[j + 1] = ty;
        }

        // The encoding is taken before clearing. Its length equals the point count, which the
        // split remapping below needs.
        byte[] oldSegs = encodeSegments();
        List<Byte> oldSegTypes = new ArrayList<>();
        PathIterator it = getPathIterator(null);
        while (!it.isDone()) {
            int segType = it.currentSegment(new float[6]);
            oldSegTypes.add((byte) segType);
            it.next();
        }

        // The superclass clear is used so that splitPoints, and the winding rule reset done by the
        // override, survive until they are remapped.
        super.clearPath();

        List<Byte> segs = new ArrayList<>(oldSegTypes.size());
        boolean lastWasMove = false;
        boolean moveInserted = false;

        // Old types are walked backwards. A close becomes the move that starts a reversed closed
        // subpath. A drawing segment is kept, after a move if none has been emitted yet. An old
        // move becomes the closing Z when the subpath began at a close. For example, M L L Z gives
        // M L L Z, and open M L L gives L, which emits M L, then L, and the final M is skipped
        // because segs already has 3 entries.
        for (int i = oldSegTypes.size() - 1; i >= 0; i--) {
            byte seg = oldSegTypes.get(i);

            if (seg == SmoothPath.SEG_CLOSE) {
                segs.add(SmoothPath.SEG_MOVE);
                moveInserted = true;
                lastWasMove = true;
            } else if (seg == SmoothPath.SEG_LINE ||
                    seg == SmoothPath.SEG_CUBIC ||
                    seg == SmoothPath.SEG_QUAD) {
                if (!moveInserted) {
                    segs.add(SmoothPath.SEG_MOVE);
                    moveInserted = true;
                    segs.add(seg);
                } else {
                    segs.add(seg);
                }
            } else if (seg == SmoothPath.SEG_MOVE) {
                if (lastWasMove) {
                    segs.add(SmoothPath.SEG_CLOSE);
                    lastWasMove = false;
                    moveInserted = false;
                } else if (segs.size() < oldSegTypes.size()) {
                    segs.add(SmoothPath.SEG_MOVE);
                }
            }
        }

        // Reversed points are consumed in the new segment order. Each segment's point count
        // matches what the original segments held, so the totals agree.
        int newCoordIdx = 0;
        for (int s = 0; s < segs.size(); s++) {
            switch (segs.get(s)) {
                case SmoothPath.SEG_MOVE:
                    moveTo(pts[newCoordIdx++], pts[newCoordIdx++]);
                    break;
                case SmoothPath.SEG_LINE:
                    lineTo(pts[newCoordIdx++], pts[newCoordIdx++]);
                    break;
                case SmoothPath.SEG_QUAD:
                    quadTo(pts[newCoordIdx++], pts[newCoordIdx++], pts[newCoordIdx++], pts[newCoordIdx++]);
                    break;
                case SmoothPath.SEG_CUBIC:
                    curveTo(pts[newCoordIdx++], pts[newCoordIdx++], pts[newCoordIdx++], pts[newCoordIdx++], pts[newCoordIdx++], pts[newCoordIdx++]);
                    break;
                case SmoothPath.SEG_CLOSE:
                    closePath();
                    break;
            }
        }

        HashSet<Integer> newSplitPoints = new HashSet<>();
        for (Integer oldIndex : splitPoints) {
            // Index old maps to length - 2 - old. With 5 points, old index 1 becomes 2. Results of
            // zero or below are dropped.
            int newIndex = oldSegs.length - 1 - (oldIndex + 1);
            if (newIndex <= oldSegs.length - 1 && newIndex > 0) {
                newSplitPoints.add(newIndex);
            }
        }
        splitPoints = newSplitPoints;
    }

    /**
     * Reads the last iterated segment. An empty path reports true.
     */
    public boolean endsClosed() {
        byte lastSeg = -1;
        PathIterator it = getPathIterator(null);
        while (!it.isDone()) {
            int segType = it.currentSegment(new float[6]);
            lastSeg = (byte) segType;
            it.next();
        }
        if (lastSeg == -1) return true;
        return (lastSeg == SmoothPath.SEG_CLOSE);
    }

    /**
     * Checks the 0x80 close flag on the last encoded point instead of iterating segment types. An
     * empty path also reports true.
     */
    public boolean isClosed() {
        byte[] segs = encodeSegments();
        if (segs.length == 0) return true;
        return ((segs[segs.length - 1] & 0xff & 0x80) == 0x80);
    }

    public void markSplitAtEnd() {
        addSplitPoint(countPoints());
    }

    public void clearSplitPoints() {
        splitPoints.clear();
    }

    public void resetAll() {
        splitPoints.clear();
        clearPath();
    }

    /**
     * Paths without a quad return before any rebuild, so they keep their split points. Otherwise
     * the path is rebuilt through clearPath, which empties them.
     */
    private void convertQuadsToCubics() {
        List<Byte> segTypes = new ArrayList<>();
        boolean hasQuad = false;

        PathIterator it = getPathIterator(null);
        while (!it.isDone()) {
            int segType = it.currentSegment(new float[6]);
            segTypes.add((byte) segType);
            if (segType == SmoothPath.SEG_QUAD) {
                hasQuad = true;
            }
            it.next();
        }

        if (!hasQuad) return;

        float[] srcCoords = getCoordinates();
        float[] destCoords = srcCoords;

        clearPath();

        int coordIdx = 0;
        for (Byte segType : segTypes) {
            switch (segType) {
                case SmoothPath.SEG_MOVE:
                    moveTo(destCoords[coordIdx++], destCoords[coordIdx++]);
                    break;
                case SmoothPath.SEG_LINE:
                    lineTo(destCoords[coordIdx++], destCoords[coordIdx++]);
                    break;
                case SmoothPath.SEG_QUAD:
                    // The current point is the last pair already consumed, which is the end point
                    // of the previous segment.
                    float curX = destCoords[coordIdx - 2];
                    float curY = destCoords[coordIdx - 1];
                    float ctrlX = destCoords[coordIdx++];
                    float ctrlY = destCoords[coordIdx++];
                    float endX = destCoords[coordIdx++];
                    float endY = destCoords[coordIdx++];

                    // Degree elevation: cp1 = P0 + 2/3 (C - P0), and cp2 = cp1 + 1/3 (P2 - P0),
                    // which equals P2 + 2/3 (C - P2). For P0 (0,0), C (3,3) and P2 (6,0), the
                    // controls are (2,2) and (4,2).
                    float cp1X = curX + (2.0f / 3.0f) * (ctrlX - curX);
                    float cp1Y = curY + (2.0f / 3.0f) * (ctrlY - curY);
                    float cp2X = cp1X + (1.0f / 3.0f) * (endX - curX);
                    float cp2Y = cp1Y + (1.0f / 3.0f) * (endY - curY);
                    curveTo(cp1X, cp1Y, cp2X, cp2Y, endX, endY);
                    break;
                case SmoothPath.SEG_CUBIC:
                    curveTo(destCoords[coordIdx++], destCoords[coordIdx++],
                            destCoords[coordIdx++], destCoords[coordIdx++],
                            destCoords[coordIdx++], destCoords[coordIdx++]);
                    break;
                case SmoothPath.SEG_CLOSE:
                    closePath();
                    break;
            }
        }
    }

    /**
     * Splits the cubic at t = 0.5 until a piece has its end and both controls within a squared
     * distance of flatness from its start, then appends that piece's end point. Left halves are
     * processed first, so points come out in curve order. With flatness 25, a piece stops once
     * every point lies within 5 units of its start. Depth 15 without reaching flatness returns
     * false up the whole call chain, leaving output partly filled.
     */
    public static boolean flattenCubicRecursive(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float flatness, int depth, List<FloatPoint> output) {
        boolean isFlat = false;
        boolean isShortChord = false;
        float d1x = x1 - x0;
        float d1y = y1 - y0;
        float d2x = x2 - x0;
        float d2y = y2 - y0;
        float d3x = x3 - x0;
        float d3y = y3 - y0;
        float d23x = x3 - x2;
        float d23y = y3 - y2;
        float chordLenSq = d3x * d3x + d3y * d3y;

        // Squared lengths are compared with flatness directly, so flatness acts as a squared
        // distance. A short chord with a far control point still gets subdivided.
        if (chordLenSq < flatness) {
            if (d1x * d1x + d1y * d1y < flatness && d2x * d2x + d2y * d2y < flatness) {
                isFlat = true;
            } else {
                isShortChord = true;
            }
        }

        if (!isFlat && !isShortChord) {
            // The outcome of this tolerance test is not used; only a curve whose points all
            // lie within the flatness distance of its start ends the recursion.
            float limit = flatness * chordLenSq;
            float dot1 = d1x * d3x + d1y * d3y;
            float cross1 = d1y * d3x - d1x * d3y;
            float dot2 = d2x * d3x + d2y * d3y;
            float cross2 = d2y * d3x - d2x * d3y;
            float dotEnd = d23x * d3x + d23y * d3y;
            boolean outOfTolerance = false;
            if (cross1 * cross1 > limit) {
                outOfTolerance = true;
            } else if (cross2 * cross2 > limit) {
                outOfTolerance = true;
            } else if (dot1 < 0.0f && dot1 * dot1 > limit) {
                outOfTolerance = true;
            } else if (dotEnd < 0.0f && dotEnd * dotEnd > limit) {
                outOfTolerance = true;
            } else if (dot1 >= dot2) {
                outOfTolerance = true;
            }
        }

        if (isFlat) {
            output.add(new FloatPoint(x3, y3));
            return true;
        } else {
            if (depth >= 15) {
                return false;
            }

            // de Casteljau halves: m012 = (p0 + 3 p1 + 3 p2 + p3) / 8 is the curve point at t =
            // 0.5. The left piece is p0, m01, m12, m012; the right piece is m012, m23, m12m, p3.
            float m01x = (x0 + x1) * 0.5f;
            float m01y = (y0 + y1) * 0.5f;
            float m12x = (x0 + 2 * x1 + x2) * 0.25f;
            float m12y = (y0 + 2 * y1 + y2) * 0.25f;
            float m23x = (x1 + 2 * x2 + x3) * 0.25f;
            float m23y = (y1 + 2 * y2 + y3) * 0.25f;
            float m12mx = (x2 + x3) * 0.5f;
            float m12my = (y2 + y3) * 0.5f;
            float m012x = (m12x + m23x) * 0.5f;
            float m012y = (m12y + m23y) * 0.5f;

            if (!flattenCubicRecursive(x0, y0, m01x, m01y, m12x, m12y, m012x, m012y, flatness, depth + 1, output)) {
                return false;
            }

            return flattenCubicRecursive(m012x, m012y, m23x, m23y, m12mx, m12my, x3, y3, flatness, depth + 1, output);
        }
    }

    /**
     * Writes into bounds.value, which must be non-null. Work happens on a deep clone, so this path
     * is not changed. An empty path yields a zero rectangle at the origin.
     */
    public boolean computeBounds(ByteArrayHolder2<FloatRect> bounds, AffineMatrix2 try_CTM, StrokeStyle2 stroke_style) {
        FloatRect bbox = bounds.value;
        if (bbox == null) return false;

        PathIterator it = getPathIterator(null);
        if (it.isDone()) {
            bbox.setX(0.0f);
            bbox.setY(0.0f);
            bbox.setWidth(0.0f);
            bbox.setHeight(0.0f);
            return true;
        }

        SmoothPath copy = (SmoothPath) this.deepClone();
        // Tolerance 25 means flattened points lie within 5 units, by the squared test in
        // flattenCubicRecursive. With a CTM, the clone is first replaced by its transformed
        // bounding rectangle.
        if (!copy.flattenWithTolerance(try_CTM, 25.0f)) return true;

        float[] coords = copy.getCoordinates();
        FloatPoint p0 = new FloatPoint(coords[0], coords[1]);

        bbox.setX(p0.getX());
        bbox.setY(p0.getY());

        if (copy.getPointCount() == 1) {
            bbox.setWidth(0.0f);
            bbox.setHeight(0.0f);
            return true;
        }

        bbox.setWidth(p0.getX());
        bbox.setHeight(p0.getY());

        for (int i = 1; i < coords.length / 2; i++) {
            FloatPoint p = new FloatPoint(coords[i * 2], coords[i * 2 + 1]);

            if (p.getX() < bbox.getX()) bbox.setX(p.getX());
            if (p.getY() < bbox.getMinY()) bbox.setY(p.getY());
            if (p.getX() > bbox.getWidth()) bbox.setWidth(p.getX());
            if (p.getY() > bbox.getHeight()) bbox.setHeight(p.getY());
        }

        bbox.setWidth(bbox.getWidth() - bbox.getX());
        bbox.setHeight(bbox.getHeight() - bbox.getMinY());

        if (stroke_style != null) {
            // Line widths below 1 count as 1. The box grows by half the width on each side; width
            // 0.5 gives x - 0.5 and width + 1.
            float minWidth = stroke_style.getLineWidth() < 1.0f ? 1.0f : stroke_style.getLineWidth();
            float half = minWidth / 2.0f;
            bbox.setX(bbox.getX() - half);
            bbox.setY(bbox.getMinY() - half);
            bbox.setWidth(bbox.getWidth() + minWidth);
            bbox.setHeight(bbox.getHeight() + minWidth);
        }

        return true;
    }

    public FloatPoint getLastPoint() {
        float[] coords = getCoordinates();
        // An empty path throws. Because a close adds no coordinates, the last point of a closed
        // path is the point before the close.
        if (coords.length == 0) throw new ArgumentException2(MatrixTransform.decodeString(""));

        return new FloatPoint(coords[coords.length - 2], coords[coords.length - 1]);
    }

    /**
     * idx is the point index of the first control point. The start is at idx - 1 and the end at
     * idx + 2, so idx must be above 0 and idx + 2 below the point count. For 4 points M C C E, idx
     * 1 passes because 3 < 4. On failure, pts and segs are left untouched, because partial results
     * stay in the local list.
     */
    private static boolean subdivideCubic(float[] coords, int idx, float flatness, List<FloatPoint> pts, List<Byte> segs) {
        if (idx <= 0 || idx + 2 >= coords.length / 2) {
            return false;
        }

        FloatPoint p0 = new FloatPoint(coords[(idx - 1) * 2], coords[(idx - 1) * 2 + 1]);
        FloatPoint p1 = new FloatPoint(coords[idx * 2], coords[idx * 2 + 1]);
        FloatPoint p2 = new FloatPoint(coords[(idx + 1) * 2], coords[(idx + 1) * 2 + 1]);
        FloatPoint p3 = new FloatPoint(coords[(idx + 2) * 2], coords[(idx + 2) * 2 + 1]);

        List<FloatPoint> output = new ArrayList<>();
        boolean success = SmoothPath.flattenCubicRecursive(p0.getX(), p0.getY(), p1.getX(), p1.getY(), p2.getX(), p2.getY(), p3.getX(), p3.getY(), flatness, 0, output);

        if (!success) {
            output.clear();
            return false;
        }

        // Every flattened point, first included, is added as a line segment, so the cubic becomes
        // a polyline ending at its original end point.
        if (output.size() > 0) {
            pts.add(output.get(0));
            segs.add(SmoothPath.SEG_LINE);
        }

        for (int i = 1; i < output.size(); i++) {
            pts.add(output.get(i));
            segs.add(SmoothPath.SEG_LINE);
        }

        output.clear();
        return true;
    }

    public boolean flattenWithTolerance(AffineMatrix2 flat_CTM, float tolerance) {
        List<FloatPoint> newPts = new ArrayList<>();
        List<Byte> newSegs = new ArrayList<>();
        // With a CTM, the path is replaced by the transformed rectangle of its bounds. Because the
        // path is empty after clearPath, appendShape does not connect it to anything.
        if (flat_CTM != null) {
            Rectangle2D b2 = getBounds2D();
            clearPath();
            appendShape(flat_CTM.toAffineTransform().createTransformedShape(b2));
        }

        // Without a cubic, the path is left as it is, apart from the CTM step above.
        if (!hasCubic()) return true;

        float[] coords = getCoordinates();
        byte[] oldSegs = encodeSegments();

        // Each cubic takes three entries in the encoding. The i += 2 below, together with the
        // loop's increment, skips its second control and end point once subdivideCubic has emitted
        // them.
        for (int i = 0; i < coords.length / 2; i++) {
            FloatPoint pt = new FloatPoint(coords[i * 2], coords[i * 2 + 1]);
            byte segType = oldSegs[i];

            // Masking with 3 matches a cubic entry even when it carries the 0x80 or 0x20 flags.
            // Move (0), line (1) and quad (2) entries do not match.
            if ((segType & SmoothPath.SEG_CUBIC) == SmoothPath.SEG_CUBIC) {
                if (!SmoothPath.subdivideCubic(coords, i, Math.abs(tolerance), newPts, newSegs)) {
                    // Flattening failed: replace the whole path with a degenerate one at the origin
                    FloatPoint zero = new FloatPoint(0, 0);
                    newPts.clear();
                    newSegs.clear();
                    newPts.add(zero);
                    newSegs.add(SmoothPath.SEG_MOVE);
                    newPts.add(zero);
                    newSegs.add(SmoothPath.SEG_LINE);
                    newPts.add(zero);
                    newSegs.add(SmoothPath.SEG_LINE);
                    newPts.add(zero);
                    newSegs.add(SmoothPath.SEG_LINE);
                    break;
                }
                i += 2;
            } else {
                newPts.add(pt);
                newSegs.add(segType);
            }
        }

        clearPath();
        int newCoordIdx = 0;
        for (int segIdx = 0; segIdx < newSegs.size(); segIdx++) {
            // Bytes sign-extend, so & 0xff is needed. A line flagged with a close, (byte) 0x81 =
            // -127, becomes 129, which matches SEG_LINE | 0x80.
            int segType = newSegs.get(segIdx) & 0xff;
            switch (segType) {
                case SmoothPath.SEG_CLOSE:
                    closePath();
                    break;
                // A line carrying the close flag, with or without the split flag, is re-emitted as
                // a line followed by closePath.
                case SmoothPath.SEG_LINE | 0x80:
                case SmoothPath.SEG_LINE | 0x80 | 0x20:
                    lineTo(newPts.get(newCoordIdx).getX(), newPts.get(newCoordIdx).getY());
                    closePath();
                    break;
                case SmoothPath.SEG_MOVE:
                    moveTo(newPts.get(newCoordIdx).getX(), newPts.get(newCoordIdx).getY());
                    break;
                case SmoothPath.SEG_LINE:
                    lineTo(newPts.get(newCoordIdx).getX(), newPts.get(newCoordIdx).getY());
                    break;
                default:
                    throw new IllegalStateException(Unscrambler.xorText("") + segType);
            }
            newCoordIdx++;
        }
        return true;
    }

    /**
     * Stops at the first cubic it finds. Quads are not counted.
     */
    public boolean hasCubic() {
        PathIterator it = getPathIterator(null);
        while (!it.isDone()) {
            byte segType = (byte) it.currentSegment(new float[6]);
            if (segType == SmoothPath.SEG_CUBIC) {
                return true;
            }
            it.next();
        }
        return false;
    }

    /**
     * Counts points as getCoordinates stores them: one for a move or line, two for a quad, three
     * for a cubic, none for a close.
     */
    public int countPoints() {
        int pointCount = 0;
        PathIterator it = getPathIterator(null);
        while (!it.isDone()) {
            byte segType = (byte) it.currentSegment(new float[6]);
            switch (segType) {
                case SmoothPath.SEG_MOVE:
                    pointCount++;
                    break;
                case SmoothPath.SEG_LINE:
                    pointCount++;
                    break;
                case SmoothPath.SEG_QUAD:
                    pointCount += 2;
                    break;
                case SmoothPath.SEG_CUBIC:
                    pointCount += 3;
                    break;
                case SmoothPath.SEG_CLOSE:
            }
            it.next();
        }
        return pointCount;
    }

    public HashSet<Integer> getSplitPoints() {
        // Returns the live set, so changes made through it show up in later encodeSegments and
        // reverse calls.
        return this.splitPoints;
    }

    @Override
    public Shape transformedCopy(AffineTransform trans) {
        SmoothPath copy = (SmoothPath) this.deepClone();
        if (trans != null) {
            copy.transform(trans);
        }
        return copy;
    }

    /**
     * Gives one entry per segment, closes included. encodeSegments instead gives one entry per
     * point and folds each close into a flag.
     */
    public static List<Byte> segmentTypes(Shape s) {
        List<Byte> segTypes = new ArrayList<>();

        PathIterator it = s.getPathIterator(null);
        while (!it.isDone()) {
            int segType = it.currentSegment(new float[6]);
            segTypes.add((byte) segType);
            it.next();
        }
        return segTypes;
    }

    public int getPointCount() {
        return getCoordinateCount() / 2;
    }

    public int getCoordinateCount() {
        return getCoordinates().length;
    }

    /**
     * Concatenates every segment's coordinates in iteration order; a close contributes nothing.
     * The result is trimmed to the exact length.
     */
    public float[] getCoordinates() {
        float[] coords = new float[6];
        float[] outCoords = new float[INITIAL_CAPACITY];

        int coordIdx = 0;
        PathIterator it = getPathIterator(null);
        while (!it.isDone()) {
            int segType = it.currentSegment(coords);
            // Grows before writing so that six more floats, the size of a cubic, always fit.
            if (coordIdx + 3 * 2 >= outCoords.length) {
                int growth = outCoords.length;
                if (growth > MAX_GROWTH) {
                    growth = MAX_GROWTH;
                }
                outCoords = Arrays.copyOf(outCoords, outCoords.length + growth);
            }
            switch (segType) {
                case SmoothPath.SEG_MOVE:
                    outCoords[coordIdx++] = coords[0];
                    outCoords[coordIdx++] = coords[1];
                    break;
                case SmoothPath.SEG_LINE:
                    outCoords[coordIdx++] = coords[0];
                    outCoords[coordIdx++] = coords[1];
                    break;
                case SmoothPath.SEG_QUAD:
                    outCoords[coordIdx++] = coords[0];
                    outCoords[coordIdx++] = coords[1];
                    outCoords[coordIdx++] = coords[2];
                    outCoords[coordIdx++] = coords[3];
                    break;
                case SmoothPath.SEG_CUBIC:
                    outCoords[coordIdx++] = coords[0];
                    outCoords[coordIdx++] = coords[1];
                    outCoords[coordIdx++] = coords[2];
                    outCoords[coordIdx++] = coords[3];
                    outCoords[coordIdx++] = coords[4];
                    outCoords[coordIdx++] = coords[5];
                    break;
                case SmoothPath.SEG_CLOSE:
                    break;
            }
            it.next();
        }
        return Arrays.copyOf(outCoords, coordIdx);
    }

    // One entry per point; 0x80 marks a point followed by a close, 0x20 a split point.
    public byte[] encodeSegments() {
        // Growth is checked before each segment so that three entries, the most any segment
        // writes, always fit.
        byte[] segs = new byte[INITIAL_CAPACITY];
        int segIdx = 0;
        PathIterator it = getPathIterator(null);
        while (!it.isDone()) {
            int segType = it.currentSegment(new float[6]);
            if (segIdx + 3 >= segs.length) {
                int growth = segs.length;
                if (growth > MAX_GROWTH) {
                    growth = MAX_GROWTH;
                }
                segs = Arrays.copyOf(segs, segs.length + growth);
            }
            switch ((byte) segType) {
                case SmoothPath.SEG_MOVE:
                case SmoothPath.SEG_LINE:
                    segs[segIdx++] = (byte) segType;
                    break;
                case SmoothPath.SEG_QUAD:
                    segs[segIdx++] = (byte) segType;
                    segs[segIdx++] = (byte) segType;
                    break;
                case SmoothPath.SEG_CUBIC:
                    segs[segIdx++] = (byte) segType;
                    segs[segIdx++] = (byte) segType;
                    segs[segIdx++] = (byte) segType;
                    break;
                case SmoothPath.SEG_CLOSE:
                    // The close ORs 0x80 into the entry of the point before it. M L L Z encodes as
                    // 0, 1, 0x81.
                    segs[segIdx - 1] |= (byte) 0x80;
                    break;
            }
            it.next();
        }
        // Each stored split index ORs in 0x20. A split at index 1 turns 0, 1, 0x81 into 0, 0x21,
        // 0x81.
        for (Integer splitIndex : splitPoints) {
            segs[splitIndex] |= (byte) 0x20;
        }
        return Arrays.copyOf(segs, segIdx);
    }

    @Override
    public Object deepClone() {
        return new SmoothPath(this);
    }

    @Override
    public PathIterator getPathIterator(AffineTransform trans, double flatness) {
        // Wraps the plain iterator so that curves come out as line segments within the given
        // flatness.
        FlatteningPathIterator iter = new FlatteningPathIterator(getPathIterator(trans), flatness);
        return iter;
    }

    public PathSegmentIterator createIterator() {
        PathSegmentIterator iter = new PathSegmentIterator(this);
        return iter;
    }

    /**
     * bounds.value must be non-null. The float box from computeBounds is copied into it.
     */
    public boolean fillIntBounds(ByteArrayHolder2<Rect> bounds, AffineMatrix2 try_CTM, StrokeStyle2 stroke_style) {
        FloatRect floatRect = new FloatRect();
        SmoothPath path = this;
        Rect intRect = bounds.value;
        if (path == null || intRect == null) return false;

        if (!path.computeBounds(new ByteArrayHolder2<FloatRect>(floatRect), try_CTM, stroke_style)) return false;

        // The int cast truncates toward zero, while width and height are rounded up. For example,
        // x -1.5 becomes -1 and width 2.2 becomes 3.
        intRect.setX((int) floatRect.getX());
        intRect.setY((int) floatRect.getMinY());
        intRect.setWidth((int) Math.ceil(floatRect.getWidth()));
        intRect.setHeight((int) Math.ceil(floatRect.getHeight()));
        return true;
    }

    /**
     * Math.round rounds halves upward, so 2.5 becomes 3 and -2.5 becomes -2. The rebuild goes
     * through clearPath and so drops split points.
     */
    public void roundCoordinates() {
        List<Byte> segs = new ArrayList<>();
        int i = 0;

        float[] pts = getCoordinates();
        PathIterator it = getPathIterator(null);
        while (!it.isDone()) {
            int seg = it.currentSegment(new float[6]);
            segs.add((byte) seg);
            it.next();
        }
        clearPath();

        for (int s = 0; s < segs.size(); s++) {
            switch (segs.get(s)) {
                case SmoothPath.SEG_MOVE:
                    moveTo(Math.round(pts[i++]), Math.round(pts[i++]));
                    break;
                case SmoothPath.SEG_LINE:
                    lineTo(Math.round(pts[i++]), Math.round(pts[i++]));
                    break;
                case SmoothPath.SEG_QUAD:
                    quadTo(Math.round(pts[i++]), Math.round(pts[i++]),
                            Math.round(pts[i++]), Math.round(pts[i++]));
                    break;
                case SmoothPath.SEG_CUBIC:
                    curveTo(Math.round(pts[i++]), Math.round(pts[i++]),
                            Math.round(pts[i++]), Math.round(pts[i++]),
                            Math.round(pts[i++]), Math.round(pts[i++]));
                    break;
                case SmoothPath.SEG_CLOSE:
                    closePath();
                    break;
            }
        }
    }
}
