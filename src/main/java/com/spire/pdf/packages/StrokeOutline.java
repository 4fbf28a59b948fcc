/*
 * Holds the shape of a line-end decoration (a primary outline path and an optional secondary
 * stroked path) with its depth, segment indices, fill rule, width, alpha and kind. The
 * constructors check and deep-clone the shapes, deepClone copies by kind, and dispose releases
 * both paths once. computeAngle and computeTransform turn a segment's start and end into a
 * translate-rotate-scale matrix that places the decoration; they either only return that matrix or
 * also draw through a saved and restored PdfGraphics state. collectIntersections applies the
 * style's begin and end decorations to a Line2D or an open GeneralPath. splitPath, extendPath and
 * computeOverlap shorten an open path so the stroke stops where the decoration shape crosses it.
 */
package com.spire.pdf.packages;

import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;

public class StrokeOutline implements DeepCloneable, Disposable {
    /**
     * Copied by copyFields and set by the constructors; nothing in this class reads it to choose
     * behaviour.
     */
    public int depth;
    /**
     * Start of the index pair that setIndices writes and requireIndices reads back; this class
     * never checks that start is less than or equal to end.
     */
    public int segmentStart;
    public int segmentEnd;
    /**
     * Stored and copied only; this class does not use it while drawing.
     */
    public int fillRule;
    /**
     * splitPath reads this as the length by which the shaft is pulled back, scaled by lineWidth
     * when that is above 1.
     */
    public float strokeWidth;
    /**
     * Set to 1 by reset and by the path constructors, but left at 0 by the no-argument
     * constructor.
     */
    public float alpha;
    /**
     * Filled decoration shape; computeTransform unions its subpaths and fills them, and the
     * constructor requires it to straddle the origin.
     */
    public PdfPath2 primaryPath;
    /**
     * Chooses the copy built by createByKind: 0 gives a plain StrokeOutline, 1 gives an
     * ArrowStyle, and any other value makes deepClone throw. reset leaves it unchanged.
     */
    public int kind;
    /**
     * When present, computeTransform strokes this path and does not fill the primary path.
     */
    public PdfPath2 secondaryPath;
    /**
     * Guards release so the paths are disposed at most once.
     */
    private boolean disposed = false;

    /**
     * Leaves every field at its Java default and does not call reset, so alpha is 0 here.
     */
    public StrokeOutline() {
    }

    /**
     * Clears both path references without disposing them, so the caller must keep or dispose any
     * paths held before this call.
     */
    public void reset() {
        this.depth = 0;
        this.segmentStart = 0;
        this.segmentEnd = 0;
        this.fillRule = 0;
        this.strokeWidth = 0.0f;
        this.alpha = 1.0f;
        this.primaryPath = null;
        this.secondaryPath = null;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * Uses one-element arrays as out parameters and writes element 0 of each; returns false
     * without writing if either array is null.
     */
    private boolean getIndices(int[] start, int[] end) {
        if (start == null || end == null) {
            return false;
        }
        start[0] = this.segmentStart;
        end[0] = this.segmentEnd;
        return true;
    }

    private boolean assignIndices(int start, int end) {
        this.segmentStart = start;
        this.segmentEnd = end;
        return true;
    }

    public PdfPath2 getPrimaryPath() {
        return this.primaryPath;
    }

    public PdfPath2 getSecondaryPath() {
        return this.secondaryPath;
    }

    /**
     * Delegates with depth 0 and stroke width 0.
     */
    public StrokeOutline(PdfPath2 primaryPath, PdfPath2 secondaryPath) {
        this(primaryPath, secondaryPath, 0);
    }

    public StrokeOutline(PdfPath2 primaryPath, PdfPath2 secondaryPath, int depth) {
        this(primaryPath, secondaryPath, depth, 0.0f);
    }

    /**
     * Checks run before any state is set, so a rejected path leaves no partly built object. Each
     * path is stored as a deep clone, so later changes to the caller's paths do not reach this
     * outline.
     */
    public StrokeOutline(PdfPath2 primaryPath, PdfPath2 secondaryPath, int depth, float strokeWidth) {
        PdfPath2 pathToAssign2 = null;
        PdfPath2 pathToAssign = null;
        // At least one path is needed; both may not be null.
        if (primaryPath == null && secondaryPath == null) {
            throw new ArgumentException2(MessageStrings.get(""));
        }
        // A primary path with one or two points is rejected; an empty primary path passes every
        // check below.
        if (primaryPath != null && primaryPath.getPointCount() > 0 && primaryPath.getPointCount() <= 2) {
            throw new ArgumentException2(LocaleStrings.lookup(""));
        }
        // Rejects the same object passed as both paths; equal but separate paths are allowed.
        if (primaryPath != null && secondaryPath == primaryPath) {
            throw new SelfReferenceException(MessageStrings.get(""));
        }
        if (primaryPath != null && primaryPath.getPointCount() > 0) {
            // The primary bounds must reach to x <= 0 on the left, x >= 0 on the right and
            // strictly below y = 0. A shape with bounds from (-2,-3) to (2,1) passes, but one from
            // (1,-3) to (4,1) throws.
            if (!(primaryPath.getBounds().getMinX() <= 0.0d && primaryPath.getBounds().getMinY() < 0.0d && primaryPath.getBounds().getMaxX() >= 0.0d)) {
                throw new NotSupportedException2();
            }
        }
        if (primaryPath != null && primaryPath.getPointCount() > 0 && !coversAllQuadrants(primaryPath)) {
            throw new NotSupportedException2();
        }
        // Clears every field except kind before the clones are assigned.
        reset();
        if (primaryPath != null && (pathToAssign = (PdfPath2) primaryPath.deepClone()) == null) {
            throw new ProgramMemoryError();
        }
        this.primaryPath = pathToAssign;
        if (secondaryPath != null && (pathToAssign2 = (PdfPath2) secondaryPath.deepClone()) == null) {
            throw new ProgramMemoryError();
        }
        this.secondaryPath = pathToAssign2;
        this.depth = depth;
        this.strokeWidth = strokeWidth;
    }

    public int getFillRule() {
        return this.fillRule;
    }

    public void setFillRule(int fillRule) {
        this.fillRule = fillRule;
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public float getAlpha() {
        return this.alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public int getDepth() {
        return this.depth;
    }

    /**
     * assignIndices always returns true, so this never throws.
     */
    public void setIndices(int start, int end) {
        if (!assignIndices(start, end)) {
            throw new ArgumentException2();
        }
    }

    /**
     * Throws when either out array is null, and otherwise fills element 0 of each with the stored
     * indices.
     */
    public void requireIndices(int[] start, int[] end) {
        if (!getIndices(start, end)) {
            throw new ArgumentException2();
        }
    }

    /**
     * Builds a fresh outline and deep-copies every field into it; the holder's value is set only
     * on success.
     */
    private boolean copyInto(ByteArrayHolder2<StrokeOutline> destination) {
        if (destination == null) {
            return false;
        }
        StrokeOutline newOutline = new StrokeOutline();
        copyFields(this, newOutline);
        destination.value = newOutline;
        return true;
    }

    private boolean copyTo(ByteArrayHolder2<StrokeOutline> destination) {
        if (destination == null) {
            return false;
        }
        return copyInto(destination);
    }

    @Override // com.spire.pdf.packages.DeepCloneable
    public Object deepClone() {
        ByteArrayHolder2<StrokeOutline> holder = new ByteArrayHolder2<>(null);
        if (!copyTo(holder)) {
            throw new ArgumentException2();
        }
        StrokeOutline clonedOutline = (StrokeOutline) holder.value;
        return createByKind(clonedOutline);
    }

    /**
     * Kind 0 yields another plain copy with cloned paths, and kind 1 passes the source to the
     * ArrowStyle constructor.
     */
    private static StrokeOutline createByKind(StrokeOutline source) {
        switch (source.kind) {
            case 0:
                StrokeOutline instance = new StrokeOutline();
                copyFields(source, instance);
                return instance;
            case 1:
                return new ArrowStyle(source);
            default:
                // The paths of the intermediate copy are disposed before the exception, so nothing
                // it holds stays open.
                source.releaseResources();
                throw new NotSupportedException2();
        }
    }

    /**
     * Copies scalar fields directly and gives dest new deep clones of both paths, so src and dest
     * never share a path. Returns false, and changes nothing, when either argument is null.
     */
    public static boolean copyFields(StrokeOutline src, StrokeOutline dest) {
        PdfPath2 clonedPrimary;
        PdfPath2 clonedSecondary;
        if (src == null || dest == null) {
            return false;
        }
        dest.depth = src.depth;
        dest.segmentStart = src.segmentStart;
        dest.segmentEnd = src.segmentEnd;
        dest.fillRule = src.fillRule;
        dest.strokeWidth = src.strokeWidth;
        dest.alpha = src.alpha;
        dest.kind = src.kind;
        PdfPath2 primary = src.primaryPath;
        if (primary == null) {
            clonedPrimary = null;
        } else {
            clonedPrimary = (PdfPath2) primary.deepClone();
        }
        dest.primaryPath = clonedPrimary;
        PdfPath2 secondary = src.secondaryPath;
        if (secondary == null) {
            clonedSecondary = null;
        } else {
            clonedSecondary = (PdfPath2) secondary.deepClone();
        }
        dest.secondaryPath = clonedSecondary;
        return true;
    }

    /**
     * When graphics and style are both non-null, computeTransform always returns a matrix. The
     * result is therefore true exactly when both are present, and the real effect of the call is
     * drawing the decoration at startX,startY, aimed toward endX,endY.
     */
    public boolean containsSegment(PdfGraphics graphics, StrokeStyle2 style, float startX, float startY, float endX, float endY) {
        if (graphics == null || style == null) {
            return false;
        }
        AffineMatrix2 afm = computeTransform(graphics, style, this, startX, startY, endX, endY, false);
        if (afm != null) {
            return true;
        }
        return false;
    }

    /**
     * Measure-only form: no graphics are touched, and the matrix that would place the decoration
     * is returned, or null when style is null.
     */
    public AffineMatrix2 transformFor(StrokeStyle2 style, float startX, float startY, float endX, float endY) {
        if (style == null) {
            return null;
        }
        return computeTransform(null, style, this, startX, startY, endX, endY, true);
    }

    /**
     * outline1 and outline2 only act as switches for the begin and end ends; the decorations
     * themselves come from style.getBeginDecoration and getEndDecoration. With sizeOnly the
     * matrices go into results[0] and results[1]; otherwise they are drawn and results is left
     * alone. Other Shape types, closed paths and paths with fewer than two points are ignored.
     */
    private static void collectIntersections(PdfGraphics graphics, StrokeStyle2 style, Shape path, StrokeOutline outline1, StrokeOutline outline2, AffineMatrix2[] results, boolean sizeOnly) {
        SmoothPath wrapper;
        if ((outline1 != null || outline2 != null) && ((path instanceof GeneralPath) || (path instanceof Line2D))) {
            // A line uses its two endpoints directly: the begin decoration sits at P1 facing P2,
            // and the end decoration sits at P2 facing P1.
            if (path instanceof Line2D) {
                float startX = (float) ((Line2D) path).getP1().getX();
                float startY = (float) ((Line2D) path).getP1().getY();
                float endX = (float) ((Line2D) path).getP2().getX();
                float endY = (float) ((Line2D) path).getP2().getY();
                if (outline1 != null) {
                    if (sizeOnly) {
                        results[0] = style.getBeginDecoration().transformFor(style, startX, startY, endX, endY);
                    } else {
                        style.getBeginDecoration().containsSegment(graphics, style, startX, startY, endX, endY);
                    }
                }
                if (outline2 != null) {
                    if (sizeOnly) {
                        results[1] = style.getEndDecoration().transformFor(style, endX, endY, startX, startY);
                    } else {
                        style.getEndDecoration().containsSegment(graphics, style, endX, endY, startX, startY);
                    }
                }
            } else if ((path instanceof GeneralPath) && !(wrapper = ShapeWrapper.toWrapper(path)).endsClosed() && wrapper.getPointCount() >= 2) {
                float x = wrapper.getLastPoint().getX();
                float y = wrapper.getLastPoint().getY();
                float firstX = wrapper.getCoordinates()[0];
                float firstY = wrapper.getCoordinates()[1];
                PdfPath2 tmpPath = new PdfPath2();
                tmpPath.getPath().appendShape(path);
                tmpPath.reversePath();
                FloatPoint[] points = tmpPath.getPoints();
                // The end decoration faces the second-to-last point of the reversed copy, and the
                // begin decoration faces that copy's point at index 1.
                float startX2 = points[tmpPath.getPointCount() - 2].getX();
                float startY2 = points[tmpPath.getPointCount() - 2].getY();
                float endX2 = points[1].getX();
                float endY2 = points[1].getY();
                if (outline1 != null) {
                    if (sizeOnly) {
                        results[0] = style.getBeginDecoration().transformFor(style, firstX, firstY, endX2, endY2);
                    } else {
                        style.getBeginDecoration().containsSegment(graphics, style, firstX, firstY, endX2, endY2);
                    }
                }
                if (outline2 != null) {
                    if (sizeOnly) {
                        results[1] = style.getEndDecoration().transformFor(style, x, y, startX2, startY2);
                    } else {
                        style.getEndDecoration().containsSegment(graphics, style, x, y, startX2, startY2);
                    }
                }
            }
        }
    }

    /**
     * Draws the selected end decorations; the two-slot array only satisfies collectIntersections
     * and is discarded.
     */
    public static void addIntersections(PdfGraphics graphics, StrokeStyle2 style, StrokeOutline outline1, StrokeOutline outline2, Shape path) {
        collectIntersections(graphics, style, path, outline1, outline2, new AffineMatrix2[]{null, null}, false);
    }

    /**
     * results must have at least two slots, because either one may be written.
     */
    public static void collectAll(StrokeStyle2 style, Shape path, StrokeOutline outline1, StrokeOutline outline2, AffineMatrix2[] results) {
        collectIntersections(null, style, path, outline1, outline2, results, true);
    }

    /**
     * Returns {hidden, visible}: the first is the path, possibly trimmed where the decoration
     * overlaps it, and the second is that path further shortened or extended by the outline's
     * stroke width, or an empty path. When there are more than two points, extendEnd may change
     * the caller's path before cloning. A null outline, a closed path, or one with fewer than two
     * points returns one clone in both slots.
     */
    public static PdfPath2[] splitPath(PdfPath2 path, float lineWidth, StrokeOutline outline, boolean flag) {
        PdfPath2 splittedPath = null;
        if (outline == null) {
            PdfPath2 splittedPath1 = (PdfPath2) path.deepClone();
            return new PdfPath2[]{splittedPath1, splittedPath1};
        }
        // A negative stroke width sends execution to the branch that lengthens the path rather
        // than shortening it.
        float segmentLength = outline.getStrokeWidth();
        if (!path.getPath().endsClosed() && path.getPath().getPointCount() >= 2) {
            if (path.getPoints().length > 2) {
                extendEnd(path, lineWidth);
            }
            if (splittedPath == null) {
                splittedPath = (PdfPath2) path.deepClone();
            }
            // The following work runs on the reversed clone, so the end being trimmed is the last
            // point of that clone.
            splittedPath.reversePath();
            new StrokeStyle2(ArgbColor.getDefaultColor());
            AffineMatrix2[] results = {new AffineMatrix2(), new AffineMatrix2()};
            // flag decides whether the outline is offered as the begin or the end decoration.
            collectAll(new StrokeStyle2(ArgbColor.getDefaultColor()), ShapeWrapper.toGeneralPath(splittedPath.getPath()), flag ? outline : null, flag ? null : outline, results);
            PdfPath2 leadPath = outline.getPrimaryPath();
            PdfPath2 tailPath = outline.getSecondaryPath();
            float[] overlap = {0.0f, 0.0f};
            // Widths at or below 1 leave the length unscaled. For example, stroke width 3 with
            // lineWidth 2 gives 6, and with lineWidth 0.5 gives 3.
            float segmentLength2 = segmentLength * (lineWidth > 1.0f ? lineWidth : 1.0f);
            PdfPath2 adjustedPath = null;
            ByteArrayHolder2<Boolean> hitLeft = new ByteArrayHolder2<>(false);
            ByteArrayHolder2<Boolean> hitRight = new ByteArrayHolder2<>(false);
            // Only the primary shape is scaled by lineWidth before the overlap test; a
            // secondary-only outline is measured at its stored size.
            if (leadPath != null) {
                adjustedPath = (PdfPath2) leadPath.deepClone();
                if (lineWidth > 1.0f) {
                    AffineMatrix2 sloc = new AffineMatrix2();
                    sloc.scale(lineWidth, lineWidth);
                    adjustedPath.transformWith(sloc);
                }
                if (flag) {
                    splittedPath.flatten();
                }
                overlap = computeOverlap(splittedPath, adjustedPath, lineWidth, hitLeft, hitRight);
            } else if (tailPath != null) {
                adjustedPath = (PdfPath2) tailPath.deepClone();
                if (flag) {
                    splittedPath.flatten();
                }
                overlap = computeOverlap(splittedPath, adjustedPath, lineWidth, hitLeft, hitRight);
            } else if (flag) {
                splittedPath.flatten();
            }
            FloatPoint[] points = splittedPath.getPoints();
            byte[] bytes = splittedPath.getPathData();
            FloatPoint endPoint = points[points.length - 1];
            int adjustedIndex = points.length - 2;
            boolean needVisiblePart = false;
            // overlap[1] is the farthest distance from the path end at which the decoration edge
            // crosses the last overlapped segment; the loop walks back to the last point at least
            // that far from the current point.
            if (overlap[1] > 0.0f) {
                float distance = 0.0f;
                int ii = points.length - 1;
                while (ii >= 0) {
                    distance = PointGeometry.pointDistance(points[ii], splittedPath.getCurrentPoint()) - overlap[1];
                    if (distance >= 0.0f) {
                        byte[] newBytes = new byte[ii + 2];
                        FloatPoint[] newPoints = new FloatPoint[ii + 2];
                        for (int i = 0; i <= ii; i++) {
                            newPoints[i] = points[i];
                            newBytes[i] = bytes[i];
                        }
                        newPoints[ii + 1] = endPoint;
                        // The copied end point gets type byte 1 in the shortened path.
                        newBytes[ii + 1] = (byte) (newBytes[ii + 1] | 1);
                        adjustedIndex = ii;
                        splittedPath = new PdfPath2(newPoints, newBytes);
                        break;
                    }
                    ii--;
                }
                // If no point lay far enough back, the decoration covers the whole path; the test
                // below can still keep the visible part when the shape's bounds do not contain
                // every segment band and either the primary shape is curved or no exact edge
                // crossing was found.
                needVisiblePart = distance < 0.0f;
                if (needVisiblePart && !hitRight.value.booleanValue() && ((adjustedPath.hasCurvedSegments() && leadPath != null) || !hitLeft.value.booleanValue())) {
                    needVisiblePart = false;
                }
            }
            // The hidden result is taken before the stroke-width adjustment, so it reflects only
            // the overlap trim.
            PdfPath2 hiddenPath = (PdfPath2) splittedPath.deepClone();
            if (segmentLength2 >= 0.0f) {
                float distTailEnd = PointGeometry.pointDistance(endPoint, points[adjustedIndex]);
                byte[] newBytes2 = new byte[adjustedIndex + 2];
                FloatPoint[] newPoints2 = new FloatPoint[adjustedIndex + 2];
                for (int i2 = 0; i2 <= adjustedIndex; i2++) {
                    newPoints2[i2] = points[i2];
                    newBytes2[i2] = bytes[i2];
                }
                // The new end lies on the line from points[adjustedIndex] toward the old end. With
                // the kept point 10 units from the end and segmentLength2 4, it is placed 6 units
                // from the kept point; with segmentLength2 12, it is placed 2 units on the
                // opposite side.
                if (segmentLength2 <= distTailEnd) {
                    newPoints2[adjustedIndex + 1] = PointGeometry.offsetPoint(points[adjustedIndex], PointGeometry.angleBetween(points[adjustedIndex], endPoint), distTailEnd - segmentLength2);
                } else {
                    newPoints2[adjustedIndex + 1] = PointGeometry.offsetPoint(points[adjustedIndex], PointGeometry.angleBetween(endPoint, points[adjustedIndex]), segmentLength2 - distTailEnd);
                }
                newBytes2[adjustedIndex + 1] = (byte) (newBytes2[adjustedIndex + 1] | 1);
                splittedPath = new PdfPath2(newPoints2, newBytes2);
            } else {
                FloatPoint[] endPoints = hiddenPath.getPoints();
                FloatPoint p = endPoints[endPoints.length - 2];
                FloatPoint endPoint2 = endPoints[endPoints.length - 1];
                double angle2 = PointGeometry.angleBetween(p, endPoint2);
                splittedPath.addLineSegment(endPoint2, PointGeometry.offsetPoint(endPoint2, angle2, Math.abs(segmentLength2)));
            }
            if (flag) {
                splittedPath.flatten();
            }
            if (flag) {
                hiddenPath.flatten();
            }
            // When the decoration covers the path, the visible slot receives an empty path rather
            // than null.
            return new PdfPath2[]{hiddenPath, needVisiblePart ? new PdfPath2() : splittedPath};
        }
        if (splittedPath == null) {
            splittedPath = (PdfPath2) path.deepClone();
        }
        return new PdfPath2[]{splittedPath, splittedPath};
    }

    /**
     * Returns a clone shortened by segmentLength × lineWidth measured back from the current point,
     * cutting inside the first segment that reaches past that distance. Closed paths, paths with
     * fewer than two points and a zero length come back as unchanged clones.
     */
    public static PdfPath2 extendPath(PdfPath2 path, float lineWidth, float segmentLength, boolean flag) {
        if (path.getPath().endsClosed() || path.getPath().getPointCount() < 2 || segmentLength == 0.0f) {
            return (PdfPath2) path.deepClone();
        }
        PdfPath2 resultPath = (PdfPath2) path.deepClone();
        float segmentLength2 = segmentLength * lineWidth;
        if (flag) {
            resultPath.flatten();
        }
        FloatPoint[] points = resultPath.getPoints();
        byte[] bytes = resultPath.getPathData();
        // For example, with points (0,0),(10,0),(20,0), the current point at (20,0) and a length
        // of 5: i=2 gives -5, i=1 gives 5, so the points kept are (0,0),(10,0) plus a new end at
        // 10 + 5/10 × 10 = (15,0).
        for (int i = points.length - 1; i >= 0; i--) {
            float distance = PointGeometry.pointDistance(points[i], resultPath.getCurrentPoint()) - segmentLength2;
            if (distance > 0.0f) {
                byte[] newBytes = new byte[i + 2];
                FloatPoint[] newPoints = new FloatPoint[i + 2];
                for (int ii = 0; ii <= i; ii++) {
                    newPoints[ii] = points[ii];
                    newBytes[ii] = bytes[ii];
                }
                // The new end keeps the type byte of the point it replaces, and the close flag of
                // the original last point is carried over.
                newBytes[i + 1] = bytes[i + 1];
                if ((bytes[bytes.length - 1] & 0x80) != 0) {
                    newBytes[i + 1] = (byte) (newBytes[i + 1] | 0x80);
                }
                float x1 = points[i].getX();
                float y1 = points[i].getY();
                float x2 = points[i + 1].getX();
                float y2 = points[i + 1].getY();
                float distance2 = PointGeometry.pointDistance(points[i], points[i + 1]);
                float resultX = x1 + ((distance / distance2) * (x2 - x1));
                float resultY = y1 + ((distance / distance2) * (y2 - y1));
                newPoints[i + 1] = new FloatPoint(resultX, resultY);
                resultPath = new PdfPath2(newPoints, newBytes);
                if (flag) {
                    resultPath.flatten();
                    return resultPath;
                }
                return resultPath;
            }
        }
        // If no point is far enough from the end, the whole clone is returned, flattened when flag
        // is set.
        if (flag) {
            resultPath.flatten();
            return resultPath;
        }
        return resultPath;
    }

    /**
     * Places the decoration path2 at the last point of path1, rotated along path1's final segment.
     * It then finds which segments of path1 the shape touches and returns {nearest, farthest}: the
     * distances from path1's end to where the decoration's edges cross the chosen segment's line.
     * hitRight and hitLeft are out values; hitLeft is only ever set to true, so callers must start
     * it at false.
     */
    private static float[] computeOverlap(PdfPath2 path1, PdfPath2 path2, float lineWidth, ByteArrayHolder2<Boolean> hitLeft, ByteArrayHolder2<Boolean> hitRight) {
        PdfPath2 tmpPath2;
        int focusIndex;
        float[] overlap = {0.0f, 0.0f};
        // Too few points on either path gives {0,0}, and the caller then trims nothing.
        if (path1 == null || path2 == null || path1.getPointCount() < 2 || path2.getPointCount() < 1) {
            return overlap;
        }
        PdfPath2 rotatedPath1 = (PdfPath2) path1.deepClone();
        FloatPoint[] pathplane = rotatedPath1.getPoints();
        FloatPoint prevPoint = pathplane[pathplane.length - 2];
        FloatPoint newPath1Focus = pathplane[pathplane.length - 1];
        // Rotating by -90 degrees and then by the final segment's angle turns the decoration to
        // follow that segment, and the translation below moves it onto the end point.
        AffineMatrix2 uec = new AffineMatrix2();
        uec.rotate(-90.0f);
        uec.rotate((float) Math.toDegrees(PointGeometry.angleBetween(prevPoint, newPath1Focus)));
        PdfPath2 rotatedPath2 = (PdfPath2) path2.deepClone();
        rotatedPath2.transformWith(uec);
        AffineMatrix2 transmatrix = new AffineMatrix2();
        transmatrix.translate(newPath1Focus.getX(), newPath1Focus.getY());
        rotatedPath2.transformWith(transmatrix);
        int iFrom = -1;
        int iTo = -1;
        boolean areaOverLap = true;
        int x = pathplane.length - 1;
        // Walks the segments from the end back to the start, recording the lowest and highest
        // segment index whose lineWidth-high band overlaps the placed decoration.
        while (true) {
            if (x <= 0) {
                break;
            }
            PdfPath2 tmp = (PdfPath2) rotatedPath2.deepClone();
            // Below 1.5 the decoration is tested as its bare shape; wider lines use its stroked
            // outline so the line thickness counts.
            if (lineWidth >= 1.5f) {
                tmp.strokeOutline(new StrokeStyle2(ArgbColor.getDefaultColor(), lineWidth));
            }
            double angle = PointGeometry.angleBetween(pathplane[x - 1], pathplane[x]);
            uec = new AffineMatrix2();
            uec.rotate(-(float) Math.toDegrees(angle));
            tmp.transformWith(uec);
            tmpPath2 = new PdfPath2();
            tmpPath2.addLineSegment(pathplane[x - 1], pathplane[x]);
            tmpPath2.closeFigure();
            tmpPath2.transformWith(uec);
            // Rotating by the negative segment angle lays the segment horizontally, so its band is
            // an axis-aligned rectangle. That rectangle starts at the segment's left end, spans
            // the segment's length, and extends lineWidth/2 above and below it.
            FloatRect rect2 = tmpPath2.getPoints()[1].getX() >= tmpPath2.getPoints()[0].getX() ? new FloatRect(tmpPath2.getPoints()[0].getX(), tmpPath2.getPoints()[0].getY() - (lineWidth / 2.0f), tmpPath2.getPoints()[1].getX() - tmpPath2.getPoints()[0].getX(), lineWidth) : new FloatRect(tmpPath2.getPoints()[1].getX(), tmpPath2.getPoints()[1].getY() - (lineWidth / 2.0f), tmpPath2.getPoints()[0].getX() - tmpPath2.getPoints()[1].getX(), lineWidth);
            if (tmp.getBounds().intersectsInclusive(rect2) && tmp.intersects(rect2.getX(), rect2.getY(), rect2.getWidth(), rect2.getHeight())) {
                if (iFrom == -1 || iFrom > x) {
                    iFrom = x;
                }
                if (iTo == -1 || iTo < x) {
                    iTo = x;
                }
            }
            // hitRight stays true only if the decoration's bounds contain every segment band.
            if (!tmp.getBounds().contains(rect2.getX(), rect2.getY(), rect2.getWidth(), rect2.getHeight())) {
                areaOverLap = false;
            }
            x--;
        }
        hitRight.value = Boolean.valueOf(areaOverLap);
        PdfPath2 rotatePath2 = (PdfPath2) rotatedPath2.deepClone();
        rotatePath2.reversePath();
        FloatPoint[] path2plane = rotatePath2.getPoints();
        // Next, the exact crossings between edges of path1 and of the decoration are counted.
        // trimBeginIndex and trimEndIndex record any pair of lines that meet, even outside both
        // segments, while hitLeft requires a point inside both segments.
        boolean areaOverlap2 = iFrom == -1 && iTo == -1;
        int trimBeginIndex = -1;
        int trimEndIndex = -1;
        int x2 = pathplane.length - 1;
        while (x2 > 0) {
            int y = path2plane.length - 1;
            while (true) {
                if (y <= 0) {
                    break;
                }
                FloatPoint intersectionPoint = PointGeometry.lineIntersection(path2plane[y], path2plane[y - 1], pathplane[x2], pathplane[x2 - 1]);
                if (intersectionPoint != null) {
                    if (PointGeometry.isBetween(path2plane[y], path2plane[y - 1], intersectionPoint) && PointGeometry.isBetween(pathplane[x2], pathplane[x2 - 1], intersectionPoint)) {
                        hitLeft.value = true;
                    }
                    if (trimBeginIndex == -1 || trimBeginIndex > x2) {
                        trimBeginIndex = x2;
                    }
                    if (trimEndIndex == -1 || trimEndIndex < x2) {
                        trimEndIndex = x2;
                    }
                }
                y--;
            }
            x2--;
        }
        // Neither band overlap nor any line crossing means there is nothing to trim.
        if (areaOverlap2 && trimBeginIndex == -1 && trimEndIndex == -1) {
            return overlap;
        }
        int focusIndex2 = -1;
        // The segment to measure is the highest band-overlap index when there is one, and
        // otherwise the highest line-crossing index.
        if (areaOverlap2) {
            focusIndex2 = trimBeginIndex;
            focusIndex = trimEndIndex;
        } else {
            focusIndex = iTo;
        }
        float min = 0.0f;
        float max = 0.0f;
        int count = 0;
        float ansForBegin = -1.0f;
        int y2 = path2plane.length - 1;
        while (y2 > 0) {
            FloatPoint intersection = PointGeometry.lineIntersection(path2plane[y2], path2plane[y2 - 1], pathplane[focusIndex], pathplane[focusIndex - 1]);
            if (intersection != null) {
                float distance = PointGeometry.pointDistance(intersection, newPath1Focus);
                if (PointGeometry.isBetween(path2plane[y2], path2plane[y2 - 1], intersection)) {
                    // The variable min ends up holding the largest distance, while ansForBegin
                    // holds the smallest, or stays -1 if nothing crosses.
                    if (distance > min) {
                        min = distance;
                    }
                    if (distance < ansForBegin || ansForBegin == -1.0f) {
                        ansForBegin = distance;
                    }
                    count++;
                }
            }
            y2--;
        }
        overlap[0] = ansForBegin;
        overlap[1] = min;
        return overlap;
    }

    @Override
    public void dispose() {
        release(true);
    }

    /**
     * The argument has no effect; the first call disposes both paths and later calls do nothing.
     */
    public void release(boolean disposing) {
        if (!this.disposed) {
            releaseResources();
            this.disposed = true;
        }
    }

    private boolean releaseResources() {
        return disposePaths();
    }

    /**
     * Nulls each path after disposing it, so a repeated call skips paths already released.
     */
    private boolean disposePaths() {
        if (this.primaryPath != null) {
            this.primaryPath.dispose();
            this.primaryPath = null;
        }
        if (this.secondaryPath != null) {
            this.secondaryPath.dispose();
            this.secondaryPath = null;
        }
        return true;
    }

    /**
     * Returns false for null graphics; otherwise the call below always throws, because this is
     * never null.
     */
    private boolean rejectIfPresent(PdfGraphics graphics) {
        if (graphics == null) {
            return false;
        }
        return rejectBothPresent(graphics, this);
    }

    /**
     * Throws only when both arguments are non-null, and otherwise returns false.
     */
    private static boolean rejectBothPresent(PdfGraphics graphics, StrokeOutline outline) {
        if (graphics != null && outline != null) {
            throw new NotSupportedException2();
        }
        return false;
    }

    /**
     * Returns a bearing in radians measured from the direction of decreasing y and turning toward
     * increasing x. For example, (0,0) to (1,0) gives π/2, to (0,1) gives π, to (1,1) gives π/2 +
     * atan(1) = 3π/4, and to (1,-1) gives atan(1) = π/4.
     */
    public static double computeAngle(float startX, float startY, float endX, float endY) {
        double angle = 0.0d;
        float slope = 0.0f;
        // Vertical segments: going down gives π and going up gives 2π. Equal start and end points
        // also land here and give 2π.
        if (startX == endX) {
            angle = startY < endY ? 3.141592653589793d : 6.283185307179586d;
        } else if (startY == endY) {
            angle = startX < endX ? 1.5707963267948966d : -1.5707963267948966d;
        } else if (startY < endY) {
            slope = (endY - startY) / (endX - startX);
            angle = startX < endX ? 1.5707963267948966d : -1.5707963267948966d;
        } else {
            // For an upward diagonal, the slope is taken as dx over the rise, so atan gives the
            // angle from the upward direction directly.
            slope = (endX - startX) / (startY - endY);
        }
        return angle + Math.atan(slope);
    }

    /**
     * Builds the matrix translate(start) × rotate(bearing) × a scale chosen from the outline's
     * paths. When sizeOnly is false, it also draws with graphics under that same placement inside
     * a saved state that is always restored, including when an exception is thrown. It returns
     * null only for a null style, or for null graphics when drawing.
     */
    private static AffineMatrix2 computeTransform(PdfGraphics graphics, StrokeStyle2 style, StrokeOutline outline, float startX, float startY, float endX, float endY, boolean sizeOnly) {
        GraphicsState5 state = null;
        if ((graphics == null && !sizeOnly) || style == null) {
            return null;
        }
        float lineWidth = style.getLineWidth();
        float zoom = 1.0f;
        double angle = computeAngle(startX, startY, endX, endY);
        AffineMatrix2 transformMatrix = new AffineMatrix2();
        // In measure-only mode the device scale is taken as 1:1, so the branch below for two scale
        // values is always taken there.
        float[] deviceScale = sizeOnly ? new float[]{1.0f, 1.0f} : ColorConverter.toFloatArray(graphics.getCurrentMatrix());
        if (!sizeOnly) {
            state = graphics.save();
        }
        try {
            new AffineMatrix2();
            if (!sizeOnly) {
                zoom = ColorConverter.scaleOf(new AffineMatrix2(UnitConverter.scaleTransform(graphics.getCurrentMatrix().toAffineTransform(), graphics.getPageUnit(), graphics.getPageScale())).normalized());
                graphics.translateTransform(startX, startY);
                graphics.rotateTransform((float) Math.toDegrees(angle));
            }
            transformMatrix.translate(startX, startY);
            transformMatrix.rotate((float) Math.toDegrees(angle));
            if (outline != null) {
                // A secondary path takes precedence, and the primary path is ignored in that case.
                if (outline.secondaryPath != null) {
                    StrokeStyle2 tmpStrokeStyle = (StrokeStyle2) style.deepClone();
                    float zoom3 = tmpStrokeStyle.getLineWidth();
                    AffineMatrix2 afm = new AffineMatrix2();
                    afm.scale(zoom3, zoom3);
                    // The width scale is applied to outline.secondaryPath itself; no clone is
                    // taken here.
                    outline.secondaryPath.transformWith(afm);
                    if (!sizeOnly && zoom3 > 0.0f) {
                        graphics.drawPath(tmpStrokeStyle, outline.secondaryPath);
                    }
                    transformMatrix.scale(zoom3, zoom3);
                } else if (deviceScale.length == 2 && outline.primaryPath != null) {
                    PdfPath2 tmp = (PdfPath2) outline.primaryPath.deepClone();
                    PdfPath2 tmpDrawn = unionArea(tmp);
                    AffineMatrix2 transform = new AffineMatrix2();
                    deviceScale[0] = Math.abs(deviceScale[0]);
                    deviceScale[1] = Math.abs(deviceScale[1]);
                    float unscaledX = deviceScale[0];
                    float unscaledY = deviceScale[1];
                    float scaledX = 1.0f;
                    float scaledY = 1.0f;
                    // stretch the shorter axis so both device axes end up equally scaled
                    if (unscaledX < unscaledY) {
                        scaledX = 1.0f;
                        scaledY = unscaledY / unscaledX;
                        transform.scale(scaledX, scaledY);
                    } else if (unscaledX > unscaledY) {
                        scaledX = unscaledX / unscaledY;
                        scaledY = 1.0f;
                        transform.scale(scaledX, scaledY);
                    }
                    // The result is a uniform 2/min(|sx|,|sy|). For device scale (2,4):
                    // scale(1,2), then (0.5,0.25), then (2,2), giving 1 on both axes.
                    transform.scale(1.0f / unscaledX, 1.0f / unscaledY);
                    transform.scale(2.0f, 2.0f);
                    // Lines wider than 1 scale the shape with the line. For a 1:1 device and width
                    // 3, the factor goes from 2 to 2 × 0.5 × 3 = 3, matching the width.
                    if (lineWidth > 1.0f) {
                        transform.scale(unscaledX, unscaledY);
                        transform.scale(0.5f, 0.5f);
                        Math.min(unscaledX, unscaledY);
                        Math.min(scaledX, scaledY);
                        transform.scale(lineWidth / scaledX, lineWidth / scaledY);
                        float denseX = unscaledX * lineWidth;
                        float denseY = unscaledY * lineWidth;
                        float min3 = 2.0f / lineWidth;
                        // Raises an axis whose device scale falls below 2/lineWidth up to that
                        // floor.
                        if (unscaledX < min3) {
                            transform.scale(min3 / unscaledX, 1.0f);
                        }
                        if (unscaledY < min3) {
                            transform.scale(1.0f, min3 / unscaledY);
                        }
                    }
                    tmpDrawn.transformWith(transform);
                    if (!sizeOnly) {
                        graphics.fillPath(style.getPath(), tmpDrawn);
                    }
                    transformMatrix.concatenate(transform);
                } else if (outline.primaryPath != null) {
                    PdfPath2 tmp2 = (PdfPath2) outline.primaryPath.deepClone();
                    PdfPath2 tmpDrawn2 = unionArea(tmp2);
                    AffineMatrix2 transform2 = new AffineMatrix2();
                    if (Math.abs(zoom) > 0.0f) {
                        transform2.scale(1.0f / zoom, 1.0f / zoom);
                    }
                    transform2.scale(2.0f, 2.0f);
                    tmpDrawn2.transformWith(transform2);
                    if (!sizeOnly) {
                        graphics.fillPath(style.getPath(), tmpDrawn2);
                    }
                    transformMatrix.concatenate(transform2);
                }
            }
        } catch (Throwable th) {
            if (!sizeOnly) {
                graphics.restore(state);
            }
            throw th;
        }
        if (!sizeOnly) {
            graphics.restore(state);
        }
        return transformMatrix;
    }

    /**
     * Applies one uniform scale. When the two factors differ, the scale is the ratio of the larger
     * to the smaller, doubled unless both are at least 1. When they are equal, the scale is the
     * value itself if above 1, 2 if exactly 1, and 4 divided by the value if below 1.
     */
    private static void applyScale(AffineMatrix2 transform, float scaledX, float scaledY, float unscaledX, float unscaledY) {
        if (scaledY != 0.0f && scaledX != 0.0f) {
            if (scaledY > scaledX) {
                if (scaledY >= 1.0f && scaledX >= 1.0f) {
                    transform.scale(scaledY / scaledX, scaledY / scaledX);
                    return;
                }
                transform.scale(2.0f * (scaledY / scaledX), 2.0f * (scaledY / scaledX));
                return;
            }
            if (scaledY < scaledX) {
                if (scaledY >= 1.0f && scaledX >= 1.0f) {
                    transform.scale(scaledX / scaledY, scaledX / scaledY);
                    return;
                }
                transform.scale(2.0f * (scaledX / scaledY), 2.0f * (scaledX / scaledY));
                return;
            }
            if (scaledY > 1.0f) {
                transform.scale(scaledY, scaledY);
                return;
            }
            if (scaledY == 1.0f) {
                transform.scale(2.0f, 2.0f);
                return;
            }
            transform.scale(4.0f / scaledY, 4.0f / scaledY);
            return;
        }
        if (Math.abs(scaledY) != 0.0f) {
            if (scaledY > 1.0f) {
                transform.scale(scaledY, scaledY);
                return;
            }
            if (scaledY == 1.0f) {
                transform.scale(2.0f, 2.0f);
                return;
            }
            transform.scale(4.0f / scaledY, 4.0f / scaledY);
            return;
        }
        // scaledY is 0 in this branch, so neither of the first two tests can pass, and the scale
        // is always 4/scaledX.
        if (Math.abs(scaledX) != 0.0f) {
            if (scaledY > 1.0f) {
                transform.scale(scaledX, scaledX);
                return;
            }
            if (scaledY == 1.0f) {
                transform.scale(2.0f, 2.0f);
                return;
            }
            transform.scale(4.0f / scaledX, 4.0f / scaledX);
            return;
        }
        // Both factors are zero, so a fixed doubling is used.
        transform.scale(2.0f, 2.0f);
    }

    /**
     * Uses java.awt.geom.Area union, so overlapping subpaths become one outline without interior
     * edges.
     */
    private static PdfPath2 unionArea(PdfPath2 path) {
        Area a = new Area();
        for (PdfPath2 seg : path.splitSubpaths(false)) {
            a.add(new Area(ShapeWrapper.unwrap(seg.getPath())));
        }
        return ShapeWrapper.toCompound(a);
    }

    /**
     * Takes away a final segment shorter than lineWidth, directly in the given path. When the last
     * type byte equals 3, the last three points are replaced by a smooth curve built from them,
     * without that curve's last point; otherwise only the last point is dropped. The close flag is
     * put back on the new last byte. The path needs at least three points.
     */
    private static void extendEnd(PdfPath2 path, float lineWidth) {
        byte[] bytes = path.getPathData();
        FloatPoint[] points = path.getPoints();
        // A final segment at least lineWidth long leaves the path unchanged.
        if (PointGeometry.pointDistance(points[points.length - 1], points[points.length - 2]) >= lineWidth) {
            return;
        }
        byte[] newBytes = null;
        FloatPoint[] newPoints = null;
        if (bytes[bytes.length - 1] == 3) {
            PdfPath2 tmp = new PdfPath2();
            tmp.addSmoothCurveDefault(new FloatPoint[]{points[points.length - 3], points[points.length - 2], points[points.length - 1]});
            tmp.appendShape(new AffineMatrix2(), lineWidth);
            byte[] tmpBytes = tmp.getPathData();
            FloatPoint[] tmpPoints = tmp.getPoints();
            // Keeps all but the last three original entries and appends every rebuilt entry except
            // the final one.
            byte[] resultBytes = new byte[(bytes.length - 3) + (tmpBytes.length - 1)];
            FloatPoint[] resultPoints = new FloatPoint[(points.length - 3) + (tmpPoints.length - 1)];
            for (int y = 0; y < resultBytes.length; y++) {
                if (y < bytes.length - 3) {
                    resultBytes[y] = bytes[y];
                    resultPoints[y] = points[y];
                } else {
                    resultBytes[y] = tmpBytes[y - (bytes.length - 3)];
                    resultPoints[y] = tmpPoints[y - (points.length - 3)];
                }
            }
            newBytes = resultBytes;
            newPoints = resultPoints;
        } else {
            newBytes = new byte[bytes.length - 1];
            newPoints = new FloatPoint[points.length - 1];
            for (int y2 = 0; y2 < newBytes.length; y2++) {
                newBytes[y2] = bytes[y2];
                newPoints[y2] = points[y2];
            }
        }
        if (path.getPath().endsClosed()) {
            newBytes[newBytes.length - 1] = (byte) (newBytes[newBytes.length - 1] | 0x80);
        }
        path.setPathData(newPoints, newBytes);
    }

    /**
     * Accepts a decoration shape that surrounds the origin. This is true when its points fall into
     * the sign classes checked here, or when the shape crosses the negative y axis and also either
     * has curved segments or crosses the positive x axis.
     */
    private static boolean coversAllQuadrants(PdfPath2 path) {
        FloatPoint[] points = path.getPoints();
        path.getPathData();
        int o1 = 0;
        // Starting o2 at 1 means points with x < 0 and y >= 0 are never required; only the other
        // three sign classes have to be found.
        int o2 = 1;
        int o3 = 0;
        int o4 = 0;
        int i = 0;
        while (i < points.length) {
            if (o1 + o2 + o3 + o4 == 4) {
                break;
            }
            if (points[i].getX() >= 0.0f) {
                if (points[i].getY() >= 0.0f) {
                    o1 = 1;
                } else {
                    o4 = 1;
                }
            } else if (points[i].getY() >= 0.0f) {
                o2 = 1;
            } else {
                o3 = 1;
            }
            i++;
        }
        if (o1 + o2 + o3 + o4 == 4) {
            return true;
        }
        int length = 999999;
        float CW = 0.5f;
        PdfPath2 reversedP = (PdfPath2) path.deepClone();
        reversedP.reversePath();
        // The probe runs from (0,-999999) to the origin, along the negative y axis, with a
        // tolerance of 0.5.
        boolean verticalHit = intersectsSegment(reversedP, 0.0f, -length, 0.0f, length, CW);
        // The second probe runs from the origin along the positive x axis for 999999 units.
        if ((verticalHit && reversedP.hasCurvedSegments()) || (intersectsSegment(reversedP, 0.0f, 0.0f, length, 0.0f, CW) && verticalHit)) {
            return true;
        }
        return false;
    }

    /**
     * Tests the probe from (x,y) to (x+dirX, y+dirY) against each segment of the path, including
     * the closing segments of subpaths marked with the 0x80 flag. A hit is either an exact
     * crossing within compensationWidth, or the probe entering a band of half-width
     * compensationWidth around the segment once that segment is turned level. An open path returns
     * false when the last point is reached.
     */
    private static boolean intersectsSegment(PdfPath2 path, float x, float y, float dirX, float dirY, float compensationWidth) {
        FloatPoint[] pathplane = path.getPoints();
        byte[] pathbyte = path.getPathData();
        FloatPoint startPoint = new FloatPoint(x, y);
        FloatPoint endPoint = new FloatPoint(x + dirX, y + dirY);
        // start index of the segment tested last; a closing segment is tested first and its index is then revisited
        int coordsIndex1 = -1;
        int nextSubpathFirstIndexBefore = 0;
        int i = 0;
        while (i < pathplane.length) {
            int coordsIndex2 = i + 1;
            // The closing segment runs back to the first index of the current subpath. The step
            // back makes the next pass test the segment starting at this same index, and the
            // recorded start moves to i + 1.
            if ((pathbyte[i] & 0x80) != 0 && coordsIndex1 == i - 1) {
                coordsIndex2 = nextSubpathFirstIndexBefore;
                nextSubpathFirstIndexBefore = i + 1;
                coordsIndex1 = i;
                i--;
            } else if (i == pathplane.length - 1) {
                if ((pathbyte[i] & 0x80) == 0) {
                    return false;
                }
                coordsIndex2 = 0;
                coordsIndex1 = i;
            } else {
                coordsIndex1 = i;
            }
            // The exact crossing must lie within tolerance on both the path segment and the probe.
            FloatPoint int1 = PointGeometry.lineIntersection(pathplane[coordsIndex1], pathplane[coordsIndex2], endPoint, startPoint);
            if (int1 != null && PointGeometry.isBetween(pathplane[coordsIndex1], pathplane[coordsIndex2], int1, compensationWidth) && PointGeometry.isBetween(endPoint, startPoint, int1, compensationWidth)) {
                return true;
            }
            // Both the segment and the probe are rotated by the negative segment angle, so the
            // segment lies level and its band becomes a rectangle.
            double d = PointGeometry.angleBetween(pathplane[coordsIndex1], pathplane[coordsIndex2]);
            PdfPath2 tmpPath = new PdfPath2();
            PdfPath2 tmpPath2 = tmpPath;
            tmpPath.addLineSegment(pathplane[coordsIndex1], pathplane[coordsIndex2]);
            AffineMatrix2 rotateMatrix = new AffineMatrix2(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
            AffineMatrix2 tramp = rotateMatrix;
            rotateMatrix.rotate(-((float) Math.toDegrees(d)));
            tmpPath.transformWith(rotateMatrix);
            PdfPath2 tmpPath3 = new PdfPath2();
            PdfPath2 npstation2 = tmpPath3;
            tmpPath3.addLineSegment(startPoint, endPoint);
            tmpPath3.transformWith(tramp);
            // The band starts compensationWidth before the segment's left end and ends the same
            // distance after its right end, with a height of twice compensationWidth starting
            // compensationWidth below the segment's minimum y.
            if (npstation2.intersects(tmpPath2.getBounds().getMinX() - compensationWidth, tmpPath2.getBounds().getMinY() - compensationWidth, tmpPath2.getBounds().getWidth() + (compensationWidth * 2.0f), compensationWidth * 2.0f)) {
                return true;
            }
            i++;
        }
        return false;
    }
}
