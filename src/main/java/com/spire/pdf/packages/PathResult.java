package com.spire.pdf.packages;

import java.awt.Shape;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;

/**
 * A region of the plane, as a clip or fill area: built from a rectangle or a path and combined
 * with others (intersect, union, xor, exclude: this minus the other, complement: the other
 * minus this). A new region without an argument is infinite, as is a cleared clip.
 */
public class PathResult {
    // the bounds an infinite region stands for
    private static final float INFINITE_ORIGIN = -4194304f;
    /**
     * -4194304 + 8388608 = 4194304, so the infinite region covers -4194304..4194304 on both axes.
     */
    private static final float INFINITE_SIZE = 8388608f;

    public static final PathResult EMPTY = createEmpty();

    private Area area;
    private boolean infinite;

    public PathResult() {
        makeInfinite();
    }

    public PathResult(FloatRect rect) {
        // Rectangle and path regions start finite.
        area = new Area(FloatRect.toRectangle2D(rect));
    }

    public PathResult(PdfPath2 path) {
        area = new Area(PdfPath2.toShape(path));
    }

    private PathResult(Area area, boolean infinite) {
        this.area = area;
        this.infinite = infinite;
    }

    private static PathResult createEmpty() {
        PathResult region = new PathResult();
        region.makeEmpty();
        return region;
    }

    public void makeEmpty() {
        area = new Area();
        infinite = false;
    }

    public void makeInfinite() {
        area = new Area(new Rectangle2D.Float(INFINITE_ORIGIN, INFINITE_ORIGIN, INFINITE_SIZE, INFINITE_SIZE));
        infinite = true;
    }

    public boolean isEmpty() {
        return area.isEmpty();
    }

    public boolean isInfinite() {
        return infinite;
    }

    public void intersect(PathResult region) {
        area.intersect(region.area);
        // The result is infinite only when both sides are.
        infinite = infinite && region.infinite;
    }

    public void intersect(FloatRect rect) {
        intersect(new PathResult(rect));
    }

    public void union(PathResult region) {
        area.add(region.area);
        // A union with an infinite region counts as infinite.
        infinite = infinite || region.infinite;
    }

    /** Adds the area the path encloses. */
    public void addPath(PdfPath2 path) {
        union(new PathResult(path));
    }

    public void unionRect(Rect rect) {
        union(new PathResult(new FloatRect(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight())));
    }

    public void xor(PathResult region) {
        area.exclusiveOr(region.area);
        // xor, exclude and complement always clear the infinite flag, even if the area still
        // covers the infinite bounds.
        infinite = false;
    }

    /** This region less the given one. */
    public void exclude(PathResult region) {
        area.subtract(region.area);
        infinite = false;
    }

    /** The given region less this one. */
    public void complement(PathResult region) {
        // The other area is copied, so the given region is left unchanged.
        Area result = new Area(region.area);
        result.subtract(area);
        area = result;
        infinite = false;
    }

    public void intersectWith(PathResult region) {
        intersect(region);
    }

    public void unionWith(PathResult region) {
        union(region);
    }

    public void xorWith(PathResult region) {
        xor(region);
    }

    public void differenceWith(PathResult region) {
        exclude(region);
    }

    public void subtractFrom(PathResult region) {
        complement(region);
    }

    /** Intersects this region with the given one (the metafile clip's AND). */
    public void combine(PathResult region) {
        intersect(region);
    }

    /** This region less the given one (the metafile clip's DIFF). */
    public void difference(PathResult region) {
        exclude(region);
    }

    public void translate(float dx, float dy) {
        // An infinite region is not moved, so it keeps covering the fixed bounds.
        if (!infinite) {
            area.transform(java.awt.geom.AffineTransform.getTranslateInstance(dx, dy));
        }
    }

    /** Maps the region through the matrix; an infinite region stays infinite. */
    public void transform(AffineMatrix2 matrix) {
        if (!infinite) {
            area.transform(matrix.toAffineTransform());
        }
    }

    public boolean contains(float x, float y) {
        return area.contains(x, y);
    }

    public boolean intersects(FloatRect rect) {
        return area.intersects(FloatRect.toRectangle2D(rect));
    }

    public FloatRect getBounds() {
        return FloatRect.fromRectangle2D(area.getBounds2D());
    }

    /**
     * The rectangles that make up the region once mapped through the matrix: the region itself where it
     * is a rectangle, else one rectangle a unit high per stretch of each row it covers.
     */
    public FloatRect[] getRegionScans(AffineMatrix2 matrix) {
        // The copy is mapped; this region's area is left unchanged.
        Area mapped = new Area(area);
        if (!infinite && matrix != null) {
            mapped.transform(matrix.toAffineTransform());
        }
        if (mapped.isEmpty()) {
            return new FloatRect[0];
        }
        if (mapped.isRectangular()) {
            return new FloatRect[] { FloatRect.fromRectangle2D(mapped.getBounds2D()) };
        }
        java.util.List<FloatRect> scans = new java.util.ArrayList<FloatRect>();
        Rectangle2D bounds = mapped.getBounds2D();
        // Rows run from the floor of the top to the ceiling of the bottom: y 2.5..4.2 gives rows
        // 2, 3 and 4.
        double top = Math.floor(bounds.getMinY());
        double bottom = Math.ceil(bounds.getMaxY());
        for (double y = top; y < bottom; y++) {
            // Each strip is the full width and one unit high, so the intersection holds only that
            // row's pieces.
            Area row = new Area(new Rectangle2D.Double(bounds.getMinX(), y, bounds.getWidth(), 1.0));
            row.intersect(mapped);
            if (row.isEmpty()) {
                continue;
            }
            // each closed piece of the row gives one stretch; overlapping stretches are merged
            java.util.List<double[]> spans = new java.util.ArrayList<double[]>();
            double[] coords = new double[6];
            double minX = Double.MAX_VALUE;
            double maxX = -Double.MAX_VALUE;
            for (java.awt.geom.PathIterator it = row.getPathIterator(null); !it.isDone(); it.next()) {
                int type = it.currentSegment(coords);
                if (type == java.awt.geom.PathIterator.SEG_CLOSE) {
                    // A piece of no width gives no stretch.
                    if (minX < maxX) {
                        spans.add(new double[] { minX, maxX });
                    }
                    minX = Double.MAX_VALUE;
                    maxX = -Double.MAX_VALUE;
                    continue;
                }
                // Only end and control points are measured: 3 for a cubic, 2 for a quad, 1
                // otherwise.
                int count = type == java.awt.geom.PathIterator.SEG_CUBICTO ? 3 : type == java.awt.geom.PathIterator.SEG_QUADTO ? 2 : 1;
                for (int i = 0; i < count; i++) {
                    minX = Math.min(minX, coords[2 * i]);
                    maxX = Math.max(maxX, coords[2 * i]);
                }
            }
            // Sorting by left edge lets one pass merge overlaps: [0,5], [3,8], [10,12] give 0..8
            // and 10..12.
            java.util.Collections.sort(spans, new java.util.Comparator<double[]>() {
                public int compare(double[] a, double[] b) {
                    return Double.compare(a[0], b[0]);
                }
            });
            double[] current = null;
            for (double[] span : spans) {
                // Stretches that only touch are merged as well.
                if (current != null && span[0] <= current[1]) {
                    current[1] = Math.max(current[1], span[1]);
                    continue;
                }
                if (current != null) {
                    // Each stretch becomes a rectangle one unit high at the row's top.
                    scans.add(new FloatRect((float) current[0], (float) y, (float) (current[1] - current[0]), 1.0F));
                }
                current = span;
            }
            if (current != null) {
                scans.add(new FloatRect((float) current[0], (float) y, (float) (current[1] - current[0]), 1.0F));
            }
        }
        return scans.toArray(new FloatRect[0]);
    }

    public Shape toShape() {
        // A copy, so the region cannot be changed through the shape.
        return new Area(area);
    }

    /** Limits the region to the rectangle; an infinite region becomes the rectangle. */
    public void setBounds(FloatRect bounds) {
        intersect(bounds);
    }

    /**
     * The region's outline as a drawing path of straight-edged figures (curves flattened to within a
     * tenth of a unit), filled by the nonzero winding rule that the area's outline follows.
     */
    public BorderLine toPath() {
        BorderLine path = new BorderLine();
        path.setFillMode(1);
        java.util.List<FloatPoint> points = new java.util.ArrayList<FloatPoint>();
        float[] coords = new float[6];
        // A flattening iterator gives only move, line and close segments.
        for (java.awt.geom.PathIterator it = area.getPathIterator(null, 0.1); !it.isDone(); it.next()) {
            switch (it.currentSegment(coords)) {
                case java.awt.geom.PathIterator.SEG_MOVETO:
                    // A move starts a new figure; points gathered before it become an open figure.
                    addFigure(path, points, false);
                    points.add(new FloatPoint(coords[0], coords[1]));
                    break;
                case java.awt.geom.PathIterator.SEG_LINETO:
                    points.add(new FloatPoint(coords[0], coords[1]));
                    break;
                case java.awt.geom.PathIterator.SEG_CLOSE:
                    addFigure(path, points, true);
                    break;
                default:
                    break;
            }
        }
        // Points left after the last segment become a final open figure.
        addFigure(path, points, false);
        return path;
    }

    private static void addFigure(BorderLine path, java.util.List<FloatPoint> points, boolean closed) {
        // Fewer than two points make no figure and are dropped.
        if (points.size() > 1) {
            path.addFigure(PathFigure.fromPoints(points.toArray(new FloatPoint[0]), closed));
        }
        points.clear();
    }

    public PathResult copy() {
        // The area is copied so the two regions change independently.
        return new PathResult(new Area(area), infinite);
    }

    public PathResult cloneRegion() {
        return copy();
    }

    public PathResult cloneResult() {
        return copy();
    }

    public void dispose() {
        area = new Area();
    }
}
