/*
 * A drawable path whose children are PathFigure objects, carrying a pen, shading, brush, fill
 * mode, clip path and transform. Static factories build common shapes as one figure each:
 * rectangles, a point marker, an ellipse, a triangle, a polygon and lines. copy shares the pen,
 * shading, clip and transform objects, while deepCopy clones the clip and transform. intersection
 * walks the figure tree to find the bounds, and accept reports only non-empty paths to a visitor.
 */
package com.spire.pdf.packages;

public class BorderLine extends PathElementBase implements Drawable {

    private ObjectDrawContext pen;
    private BrushSource shading;
    /**
     * Starts at 0, and both copy and deepCopy carry it over.
     */
    private int fillMode = 0;
    /**
     * Read and written only through getBrush and setBrush; neither copy method carries it over.
     */
    private Link brush;
    /**
     * Serves as both the clip (getClip) and the parent (getParent); deepCopy copies it
     * recursively, while copy shares it.
     */
    private BorderLine parent;
    private LayoutPolicy transform;

    public BorderLine(ObjectDrawContext pen) {
        this.pen = pen;
    }

    public void setParent(BorderLine value) {
        this.parent = value;
    }

    @Override
    public BorderLine getClip() {
        return this.parent;
    }

    /**
     * The figure starts at rect.getLocation() and is closed. With addStartPoint the segment lists
     * all four corners, beginning at (minX, minY); without it, only the other three, so rect
     * (0,0,10,5) gives (10,0), (10,5), (0,5).
     */
    public static BorderLine createRectPathWithStart(FloatRect rect, boolean addStartPoint) {
        BorderLine path = new BorderLine();
        PathFigure figure = new PathFigure(rect.getLocation());
        figure.setClosed(true);
        path.addChild(figure);
        LineSegment2 lineSegment = null;

        if (addStartPoint)
            figure.addChild(lineSegment = new LineSegment2(
                    new float[] {
                            rect.getMinX(), rect.getMinY(),
                            rect.getMaxX(), rect.getMinY(),
                            rect.getMaxX(), rect.getMaxY(),
                            rect.getMinX(), rect.getMaxY() }));
        else
            figure.addChild(lineSegment = new LineSegment2(
                    new float[] {
                            rect.getMaxX(), rect.getMinY(),
                            rect.getMaxX(), rect.getMaxY(),
                            rect.getMinX(), rect.getMaxY() }));

        return path;
    }

    public static BorderLine createPointMarker(FloatPoint pt, ObjectDrawContext pen) {
        // Builds a 2 by 2 square centred on the point, with pen set: pt (5,5) gives the rect at
        // (4,4) with width and height 2.
        BorderLine rect = BorderLine.createFromRect(new FloatRect(((float)(pt.getX() - 1)), ((float)(pt.getY() - 1)), ((float)2), ((float)2)));
        rect.setPen(pen);
        return rect;
    }

    /**
     * Clones the clip path recursively, the transform via clone and each figure via
     * PathFigure.copy; pen, shading and brush are left unset in the result.
     */
    public BorderLine deepCopy() {
        BorderLine result = new BorderLine();
        if (this.parent != null)
            result.parent = this.parent.deepCopy();
        if (this.transform != null)
            result.transform = this.transform.clone();
        result.setFillMode(this.fillMode);
        for (int i = 0; i < this.childCount(); i++)
            result.addChild(((PathFigure)this.getChild(i)).copy());
        return result;
    }

    /**
     * Builds the same closed four-corner figure as createRectPathWithStart(rect, true), with no
     * pen.
     */
    public BorderLine(FloatRect rect) {
        PathFigure figure = new PathFigure(rect.getLocation());
        PathFigure parent = figure;
        figure.setClosed(true);
        this.addChild(figure);
        LineSegment2 lineSegment = new LineSegment2(new float[] {rect.getMinX(), rect.getMinY(), rect.getMaxX(), rect.getMinY(), rect.getMaxX(), rect.getMaxY(), rect.getMinX(), rect.getMaxY() });
        parent.addChild(lineSegment);
    }

    public void setBrush(Link value) {
        this.brush = value;
    }

    @Override
    public ContentNode clone() {
        // Same as cloneWithChildren: figures are copied, but the pen, shading, clip and transform
        // objects are shared.
        return this.cloneWithChildren();
    }

    public static BorderLine createRectPath(FloatRect rect) {
        return BorderLine.createRectPathWithStart(rect, false);
    }

    /**
     * Shallow on the pen, shading, clip path and transform, which reference the same objects.
     * Figures are copied one by one only when cloneChildren is true; otherwise the copy has no
     * figures. The brush is not carried over.
     */
    public BorderLine copy(boolean cloneChildren) {
        BorderLine copy = new BorderLine();
        copy.pen = this.pen;
        copy.shading = this.shading;
        copy.parent = this.parent;
        copy.transform = this.transform;
        copy.setFillMode(this.fillMode);

        if (cloneChildren) {
            for (int i = 0; i < childCount(); i++)
                copy.addChild(((PathFigure)getChild(i)).copy());
        }

        return copy;
    }

    public int getFillMode() {
        return this.fillMode;
    }

    public BorderLine() {
    }

    /** Adds a figure to this path. */
    public void addFigure(PathFigure figure) {
        addChild(figure);
    }

    /** Adds a figure made of the one poly-line segment, starting at its first point. */
    public void addSegment(LineSegment2 segment) {
        // An empty segment gives a figure from PathFigure's no-argument constructor; the figure
        // takes its closed flag from the segment.
        PathFigure figure = segment.getPoints().size() > 0
                ? new PathFigure((FloatPoint) segment.getPoints().get(0)) : new PathFigure();
        figure.setClosed(segment.isClosed());
        figure.addSegment(segment);
        addFigure(figure);
    }

    /**
     * The part of the rectangle that the path's bounds cover (the bounds of the points of its
     * figures, curve control points included); an empty rectangle where they do not meet.
     */
    public FloatRect intersection(FloatRect rect) {
        // Holds minX, minY, maxX, maxY, started inverted so the first point sets all four; points
        // (1,2) and (4,0) leave 1, 0, 4, 2.
        float[] box = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
        addBounds(this, box);
        // No point was found, since min is still above max, so there is nothing to intersect.
        if (box[0] > box[2]) {
            return FloatRect.EMPTY;
        }
        return FloatRect.intersection(FloatRect.fromLTRB(box[0], box[1], box[2], box[3]), rect);
    }

    private static void addBounds(ContentNode node, float[] box) {
        // A figure with a null start point is skipped here rather than failing.
        if (node instanceof PathFigure && ((PathFigure) node).getStartPoint() != null) {
            addPoint(((PathFigure) node).getStartPoint(), box);
        }
        if (node instanceof LineSegment2) {
            for (int i = 0; i < ((LineSegment2) node).getPoints().size(); i++) {
                addPoint((FloatPoint) ((LineSegment2) node).getPoints().get(i), box);
            }
        }
        if (node instanceof CubicBezier) {
            BezierCurve curve = ((CubicBezier) node).getPoints();
            addPoint(curve.getStartPoint(), box);
            addPoint(curve.getStartControl(), box);
            addPoint(curve.getEndControl(), box);
            addPoint(curve.getEndPoint(), box);
        }
        // Recurses through every PathElementBase, this path included, so nested nodes are reached
        // at any depth.
        if (node instanceof PathElementBase) {
            for (int i = 0; i < ((PathElementBase) node).childCount(); i++) {
                addBounds(((PathElementBase) node).getChild(i), box);
            }
        }
    }

    private static void addPoint(FloatPoint point, float[] box) {
        box[0] = Math.min(box[0], point.getX());
        box[1] = Math.min(box[1], point.getY());
        box[2] = Math.max(box[2], point.getX());
        box[3] = Math.max(box[3], point.getY());
    }

    /** Makes the figure this path's only figure. */
    public void setPath(PathFigure figure) {
        // Drops all current figures first, so the path ends up with exactly this one.
        clearChildren();
        addChild(figure);
    }

    public BrushSource getShading() {
        return this.shading;
    }

    public static BorderLine createFromRect(FloatRect rect) {
        BorderLine path = new BorderLine();
        path.addChild(PathFigure.fromRectangle(rect));
        return path;
    }

    public static BorderLine createStrokedRect(FloatRect rect, ObjectDrawContext pen) {
        BorderLine rectangle = BorderLine.createFromRect(rect);
        rectangle.setPen(pen);
        return rectangle;
    }

    public BorderLine cloneWithChildren() {
        return this.copy(true);
    }

    @Override
    public void accept(ContentVisitor2 visitor) {
        // An empty path produces no visitor calls at all, not even visitPath or endPath.
        if (childCount() > 0) {
            visitor.visitPath(this);
            super.accept(visitor);
            visitor.endPath(this);
        }
    }

    @Override
    public LayoutPolicy getTransform() {
        return this.transform;
    }

    public boolean isClosed() {
        // Only the last figure decides, and an empty path is never closed.
        PathFigure last = (childCount() > 0) ? (PathFigure)getChild(childCount() - 1) : null;
        return last != null && last.isClosed();
    }

    public static BorderLine createPolygon(FloatPoint[] points, boolean isClosed) {
        BorderLine polygon = new BorderLine();
        polygon.addChild(PathFigure.fromCurve(points, isClosed));
        return polygon;
    }

    public void setFillMode(int value) {
        this.fillMode = value;
    }

    public static BorderLine createTriangle(FloatPoint pt1, FloatPoint pt2, FloatPoint pt3) {
        BorderLine triangle = new BorderLine();
        PathFigure figure = new PathFigure(pt1);
        PathFigure parent = figure;
        figure.setClosed(true);
        triangle.addChild(figure);
        // The segment ends back at pt1 in addition to the figure being marked closed.
        LineSegment2 lineSegment = new LineSegment2(new float[] {pt2.getX(), pt2.getY(), pt3.getX(), pt3.getY(), pt1.getX(), pt1.getY() });
        parent.addChild(lineSegment);
        return triangle;
    }

    public ObjectDrawContext getPen() {
        return this.pen;
    }

    public void setShading(BrushSource value) {
        this.shading = value;
    }

    public static BorderLine createEllipse(FloatRect rect) {
        // Bezier control-point offset as a fraction of the full width and height
        final float ar = 0.2761424F;

        BorderLine path = new BorderLine();
        PathFigure figure = new PathFigure(rect.getLocation());
        PathFigure parent = figure;
        figure.setClosed(true);
        path.addChild(figure);

        // ar is half the common 0.5523 circle factor because it is applied to full sizes; for rect
        // (0,0,100,50), delta is about (27.6, 13.8) and center is (50, 25).
        FloatPoint delta = new FloatPoint(rect.getWidth() * ar, rect.getHeight() * ar);
        FloatPoint center = new FloatPoint(rect.getMinX() + rect.getWidth() / 2f, rect.getMinY() + rect.getHeight() / 2f);

        FloatPoint[] points = new FloatPoint[] {
                new FloatPoint(), new FloatPoint(), new FloatPoint(), new FloatPoint(), new FloatPoint(),
                new FloatPoint(), new FloatPoint(), new FloatPoint(), new FloatPoint(), new FloatPoint(),
                new FloatPoint(), new FloatPoint(), new FloatPoint(),
        };

        // Thirteen points go round the ellipse from the middle of the minX side, through the minY,
        // maxX and maxY sides, and back to it. Points 0 and 12 are equal, so the outline ends
        // where it starts.
        points[0].setX(rect.getMinX());
        points[1].setX(rect.getMinX());
        points[11].setX(rect.getMinX());
        points[12].setX(rect.getMinX());
        points[5].setX(rect.getMaxX());
        points[6].setX(rect.getMaxX());
        points[7].setX(rect.getMaxX());
        points[2].setX(center.getX() - delta.getX());
        points[10].setX(center.getX() - delta.getX());
        points[4].setX(center.getX() + delta.getX());
        points[8].setX(center.getX() + delta.getX());
        points[3].setX(center.getX());
        points[9].setX(center.getX());
        points[2].setY(rect.getMinY());
        points[3].setY(rect.getMinY());
        points[4].setY(rect.getMinY());
        points[8].setY(rect.getMaxY());
        points[9].setY(rect.getMaxY());
        points[10].setY(rect.getMaxY());
        points[7].setY(center.getY() + delta.getY());
        points[11].setY(center.getY() + delta.getY());
        points[1].setY(center.getY() - delta.getY());
        points[5].setY(center.getY() - delta.getY());
        points[0].setY(center.getY());
        points[12].setY(center.getY());
        points[6].setY(center.getY());

        PointSegment curveSegment = new PointSegment();

        // Builds four curves, for i = 0, 3, 6 and 9, each from points i to i + 3, so neighbouring
        // curves share a point.
        for (int i = 0; i < 12; i += 3) {
            ErrorMessages9 curve = new ErrorMessages9();
            curve.setControlPoint1(points[i]);
            curve.setStartPoint(points[i + 1]);
            curve.setControlPoint2(points[i + 2]);
            curve.setEndPoint(points[i + 3]);
            curveSegment.addCurve(curve);
        }
        parent.addChild(curveSegment);
        // Replaces the start passed to the PathFigure constructor with points[0], the middle of
        // the minX side.
        parent.setStartPoint(points[0]);
        return path;
    }

    public Link getBrush() {
        return this.brush;
    }

    public static BorderLine createLine(FloatPoint start, FloatPoint end)  {
        BorderLine path = new BorderLine();
        path.addChild(PathFigure.fromLine(start, end));
        return path;
    }

    public void setPen(ObjectDrawContext value) {
        pen = value;
    }

    public void transform(LayoutPolicy matrix) {
        // Applies the matrix to every figure through PathFigure.transform; the stored transform
        // field is neither read nor changed.
        for (int i = 0; i < childCount(); i++)
            ((PathFigure)getChild(i)).transform(matrix);
    }

    @Override
    public BorderLine getParent() {
        return this.parent;
    }

    /**
     * Unlike createLine, this builds the figure itself. It starts at start, setClosed is not
     * called, and one segment holds both start and end.
     */
    public static BorderLine createSegment(FloatPoint start, FloatPoint end) {
        BorderLine path = new BorderLine();
        PathFigure lineFigure = new PathFigure(start);
        path.addChild(lineFigure);
        LineSegment2 lineSegment = new LineSegment2(new float[] {start.getX(), start.getY(), end.getX(), end.getY() });
        lineFigure.addChild(lineSegment);
        return path;
    }

    public void setTransform(LayoutPolicy value) {
        this.transform = value;
    }

}
