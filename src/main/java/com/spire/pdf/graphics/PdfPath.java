/*
 * Builds a vector path as two parallel lists: one point per entry and one type byte per point,
 * where 0 starts a figure, 1 continues with a straight segment, 3 is used for Bezier points and
 * the 128 bit flags a point that closes its figure. Shape helpers for lines, rectangles, polygons,
 * curves, arcs, ellipses and pies flatten their coordinates into float pairs and pass them through
 * addPointsOfType and appendPoints. Those two use the startNewFigure flag to decide whether the
 * first pair opens a new figure. startFigure and closeFigure set that flag, and closeFigure also
 * flags the last point. Bounds come either from the raw points or from a PdfPath2 contour, and
 * drawContent hands the whole path to a PdfCanvas.
 */
package com.spire.pdf.graphics;

import com.spire.ms.System.Collections.Generic.List;
import com.spire.pdf.packages.PdfPath2;
import com.spire.pdf.packages.TextUtil;
import com.spire.pdf.packages.ChunkBuffer;
import com.spire.pdf.packages.FloatPoint;
import com.spire.pdf.packages.Rect;
import com.spire.pdf.packages.FloatRect;

import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

public class PdfPath extends PdfFillElement {
    /**
     * Created lazily by ensurePoints; entry i pairs with entry i of pathTypes, and getPointCount
     * reports 0 while this is still null.
     */
    private List<FloatPoint> points;
    /**
     * Kept the same length as points by addPoint and setPointsAndTypes; values are masked with 255
     * when read, so the 128 close flag does not read as negative.
     */
    private List<Byte> pathTypes;
    /**
     * Starts as Winding in each constructor and is only stored here and read back through
     * getFillMode.
     */
    private PdfFillMode fillMode;
    /**
     * When true, the next first pair handled by appendPoints becomes a type 0 figure start; set by
     * the constructors, startFigure and closeFigure, and cleared once that point is written.
     */
    private boolean startNewFigure;

    /**
     * Uses computeBounds, which spans the raw points, including Bezier control points and the
     * origin.
     */
    public Rectangle2D getControlPointBounds() {
        return FloatRect.toRectangle2D(computeBounds());
    }

    /**
     * Wraps a full 360-degree arc in its own figure, so it never joins earlier segments, and the
     * last arc point receives the close flag.
     */
    public void addEllipse(float x, float y, float width, float height) {
        startFigure();
        addArcCoords(x, y, width, height, 0.0f, 360.0f);
        closeFigure();
    }

    public Point2D[] getPoints() {
        return FloatPoint.toPoint2DArray(getPointArray());
    }

    public PdfPath(Point2D[] points, Byte[] pathTypes) {
        this(FloatPoint.fromPoint2DArray(points), pathTypes);
    }

    public Point2D getLastPoint() {
        return FloatPoint.toPoint2D(getLastPathPoint());
    }

    public void addBezierCurve(float startPointX, float startPointY, float firstControlPointX,
            float firstControlPointY, float secondControlPointX, float secondControlPointY, float endPointX,
            float endPointY) {
        // The start pair goes through appendPoints as a figure start or a join, and the other
        // three points are stored as type 3.
        List<Float> points2 = new List<>(8);
        points2.add(Float.valueOf(startPointX));
        points2.add(Float.valueOf(startPointY));
        points2.add(Float.valueOf(firstControlPointX));
        points2.add(Float.valueOf(firstControlPointY));
        points2.add(Float.valueOf(secondControlPointX));
        points2.add(Float.valueOf(secondControlPointY));
        points2.add(Float.valueOf(endPointX));
        points2.add(Float.valueOf(endPointY));
        addPointsOfType(points2, 3);
    }

    public PdfPath(PdfBrush brush, PdfFillMode fillMode, Point2D[] points, Byte[] pathTypes) {
        this(brush, fillMode, FloatPoint.fromPoint2DArray(points), pathTypes);
    }

    /**
     * ORs the 128 bit into the stored type, so a type 1 point becomes 129 and a type 0 start
     * becomes 128; a negative index throws.
     */
    private void markClosePoint(int index) {
        if (index >= 0) {
            // The & 255 undoes sign extension, because a stored byte at or above 128 reads back
            // negative.
            int data = ((int) ((byte) ensurePathTypes().get_Item(index).byteValue())) & 255;
            ensurePathTypes().set_Item(index, (byte) (data | 128));
            return;
        }
        throw new IndexOutOfBoundsException();
    }

    private FloatPoint[] getPointArray() {
        return ensurePoints().toArray(new FloatPoint[0]);
    }

    private void addBezierPoints(FloatPoint start, FloatPoint ctrl1, FloatPoint ctrl2, FloatPoint end) {
        addBezierCurve(start.getX(), start.getY(), ctrl1.getX(), ctrl1.getY(), ctrl2.getX(), ctrl2.getY(), end.getX(), end.getY());
    }

    /**
     * Seeds points and types from the arrays before applying the fill mode; a null array or a
     * length mismatch throws from setPointsAndTypes.
     */
    private PdfPath(PdfBrush brush, PdfFillMode fillMode2, FloatPoint[] pathPoints, Byte[] pathTypes2) {
        super(brush);
        this.pathTypes = null;
        this.startNewFigure = true;
        this.fillMode = PdfFillMode.Winding;
        setPointsAndTypes(pathPoints, pathTypes2);
        setFillMode(fillMode2);
    }

    public int getPointCount() {
        int count = 0;
        if (this.points != null) {
            count = this.points.size();
        }
        return count;
    }

    private void addArcInRect(FloatRect rectangle, float startAngle, float sweepAngle) {
        addArcCoords(rectangle.getX(), rectangle.getY(), rectangle.getWidth(), rectangle.getHeight(), startAngle, sweepAngle);
    }

    private void addLinePoints(FloatPoint point1, FloatPoint point2) {
        addLineCoords(point1.getX(), point1.getY(), point2.getX(), point2.getY());
    }

    public void addBezier(Point2D startPoint, Point2D firstControlPoint, Point2D secondControlPoint, Point2D endPoint) {
        addBezierPoints(FloatPoint.fromPoint2D(startPoint), FloatPoint.fromPoint2D(firstControlPoint), FloatPoint.fromPoint2D(secondControlPoint), FloatPoint.fromPoint2D(endPoint));
    }

    public PdfPath(PdfPen pen, Point2D[] points, Byte[] pathTypes) {
        this(pen, FloatPoint.fromPoint2DArray(points), pathTypes);
    }

    /**
     * Appends the other path's points and types after this path's own without touching
     * startNewFigure; the copied bytes keep their figure starts and close flags.
     */
    public void addPath(PdfPath path) {
        setPointsAndTypes(path.getPointArray(), path.getPathTypes());
    }

    // Marks the point before every figure start as closing its figure.
    public void closeAllFigures() {
        int count = this.pathTypes.size();
        for (int i = 0; i < count; i++) {
            int pointType = ((int) ((byte) ensurePathTypes().get_Item(i).byteValue())) & 255;
            // Index 0 is skipped because no point precedes it; for example, types 0,1,1,0,1 flag
            // index 2, giving 0,1,129,0,1.
            if (i != 0 && pointType == 0) {
                markClosePoint(i - 1);
            }
        }
    }

    /**
     * Unlike addEllipse and addPie, this neither starts nor closes a figure, so the arc joins the
     * current figure when its first point matches the last point.
     */
    public void addArc(Rectangle2D rectangle, float startAngle, float sweepAngle) {
        addArcInRect(FloatRect.fromRectangle2D(rectangle), startAngle, sweepAngle);
    }

    public void setFillMode(PdfFillMode value) {
        this.fillMode = value;
    }

    /**
     * Walks the floats as x,y pairs. Only the first pair is special: it becomes a type 0 start
     * when the path is empty or a new figure is pending, becomes a type 1 point when it equals the
     * current last point, and otherwise is not added. Every later pair gets the given type.
     * Example: on an empty path, line (0,0)-(10,0) stores (0,0) as type 0 and (10,0) as type 1; a
     * following line (10,0)-(10,5) stores (10,0) again as type 1 and then (10,5).
     */
    private void appendPoints(List<Float> pathPoints, int type, int start, int end) {
        for (int j = start; j < end; j += 2) {
            FloatPoint pt = new FloatPoint(pathPoints.get_Item(j).floatValue(), pathPoints.get_Item(j + 1).floatValue());
            if (j == start) {
                if (getPointCount() <= 0 || this.startNewFigure) {
                    addPoint(pt, 0);
                    this.startNewFigure = false;
                } else if (FloatPoint.isEqualTo(pt, getLastPathPoint())) {
                    addPoint(pt, 1);
                }
            } else {
                addPoint(pt, type);
            }
        }
    }

    /**
     * Appends to both lists together so that they stay index-aligned.
     */
    private void addPoint(FloatPoint pt, int type) {
        ensurePoints().add(pt);
        ensurePathTypes().add(Byte.valueOf((byte) type));
    }

    /**
     * Links each point to the next with a straight segment in a PdfPath2 contour, whatever the
     * point's type, and takes the bounds of the resulting shape; fewer than two points yields the
     * empty rectangle.
     */
    private FloatRect computeCurveBounds() {
        if (getPointArray() == null || getPointArray().length < 2) {
            return FloatRect.EMPTY.Clone();
        }
        PdfPath2 contour = new PdfPath2();
        contour.markPendingMove();
        for (int i = 1; i < getPointArray().length; i++) {
            contour.addLineSegment(getPointArray()[i - 1], getPointArray()[i]);
        }
        contour.finishPath();
        return FloatRect.fromRectSource(Rect.fromRectangle(contour.getPath().getBounds()));
    }

    /**
     * Returns a zero point rather than failing when the path has no points.
     */
    private FloatPoint getLastPathPoint() {
        FloatPoint pt = FloatPoint.zero();
        int ctPoints = getPointCount();
        if (ctPoints <= 0 || this.points == null) {
            return pt;
        }
        return this.points.get_Item(ctPoints - 1);
    }

    /**
     * Example: (0,0,10,5) stores (0,0) as type 0, (10,0) and (10,5) as type 1, and (0,5) as type 1
     * with the close flag, i.e. 129; no point is repeated to return to the start.
     */
    public void addRectangle(float x, float y, float width, float height) {
        List<Float> points2 = new List<>();
        startFigure();
        points2.add(Float.valueOf(x));
        points2.add(Float.valueOf(y));
        points2.add(Float.valueOf(x + width));
        points2.add(Float.valueOf(y));
        points2.add(Float.valueOf(x + width));
        points2.add(Float.valueOf(y + height));
        points2.add(Float.valueOf(x));
        points2.add(Float.valueOf(y + height));
        addPointsOfType(points2, 1);
        closeFigure();
    }

    /**
     * Unlike the brush variant, this leaves the fill mode at Winding.
     */
    private PdfPath(PdfPen pen, FloatPoint[] pathPoints, Byte[] pathTypes2) {
        super(pen);
        this.pathTypes = null;
        this.startNewFigure = true;
        this.fillMode = PdfFillMode.Winding;
        setPointsAndTypes(pathPoints, pathTypes2);
    }

    public PdfFillMode getFillMode() {
        return this.fillMode;
    }

    @Override
    public void drawContent(PdfCanvas graphics) {
        // A null canvas throws; otherwise the canvas draws this path with the element's pen and
        // brush.
        boolean isNull = graphics == null;
        if (isNull) {
            throw new NullPointerException(TextUtil.text(""));
        }
        graphics.drawPath(getPen(), getBrush(), this);
    }

    private void addPieInRect(FloatRect rect, float startAngle, float sweepAngle) {
        addPieCoords(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight(), startAngle, sweepAngle);
    }

    /**
     * Both ends go through appendPoints, so the first end is stored only if it starts a figure or
     * matches the last point.
     */
    public void addLineCoords(float x1, float y1, float x2, float y2) {
        List<Float> points2 = new List<>(4);
        points2.add(Float.valueOf(x1));
        points2.add(Float.valueOf(y1));
        points2.add(Float.valueOf(x2));
        points2.add(Float.valueOf(y2));
        addPointsOfType(points2, 1);
    }

    public void addEllipse(Rectangle2D rectangle) {
        addEllipseInRect(FloatRect.fromRectangle2D(rectangle));
    }

    /**
     * Arc points come first, then the centre of the ellipse box as a type 1 point, which
     * closeFigure then flags; for example, box (0,0,20,10) puts the centre at (10,5).
     */
    public void addPieCoords(float x, float y, float width, float height, float f, float f2) {
        startFigure();
        addArcCoords(x, y, width, height, f, f2);
        addPoint(new FloatPoint(x + (width / 2.0f), y + (height / 2.0f)), 1);
        closeFigure();
    }

    public void addLine(Point2D point1, Point2D point2) {
        addLinePoints(FloatPoint.fromPoint2D(point1), FloatPoint.fromPoint2D(point2));
    }

    /**
     * Only sets the flag; nothing is written until the next point arrives, so calling this twice
     * has the same effect as calling it once.
     */
    public void startFigure() {
        this.startNewFigure = true;
    }

    public PdfPath(PdfPen pen, PdfBrush brush, PdfFillMode mode) {
        super(pen, brush);
        this.pathTypes = null;
        this.startNewFigure = true;
        this.fillMode = PdfFillMode.Winding;
        setFillMode(mode);
    }

    /**
     * Min and max start at the origin rather than at the first point, so the origin is always
     * inside the result. For example, points (5,5) and (10,20) give x 0, y 0, width 10 and height
     * 20; an empty path gives a zero rectangle.
     */
    private FloatRect computeBounds() {
        FloatPoint top = FloatPoint.zero();
        FloatPoint bottom = FloatPoint.zero();
        for (FloatPoint pt : getPointArray()) {
            top.setX(Math.min(pt.getX(), top.getX()));
            top.setY(Math.min(pt.getY(), top.getY()));
            bottom.setX(Math.max(pt.getX(), bottom.getX()));
            bottom.setY(Math.max(pt.getY(), bottom.getY()));
        }
        return new FloatRect(top.getX(), top.getY(), bottom.getX() - top.getX(), bottom.getY() - top.getY());
    }

    private List<FloatPoint> ensurePoints() {
        if (this.points == null) {
            this.points = new List<>();
        }
        return this.points;
    }

    public void addArc(double x, double y, double width, double height, double startAngle, double sweepAngle) {
        addArcCoords((float) x, (float) y, (float) width, (float) height, (float) startAngle, (float) sweepAngle);
    }

    /**
     * Uses the same min/max scan as computeBounds, so this result also includes the origin.
     */
    @Override
    public FloatRect getRectangle() {
        FloatPoint top = FloatPoint.zero();
        FloatPoint bottom = FloatPoint.zero();
        for (FloatPoint pt : getPointArray()) {
            top.setX(Math.min(pt.getX(), top.getX()));
            top.setY(Math.min(pt.getY(), top.getY()));
            bottom.setX(Math.max(pt.getX(), bottom.getX()));
            bottom.setY(Math.max(pt.getY(), bottom.getY()));
        }
        return new FloatRect(top.getX(), top.getY(), bottom.getX() - top.getX(), bottom.getY() - top.getY());
    }

    public PdfPath(PdfBrush brush, PdfFillMode mode) {
        this(brush);
        setFillMode(mode);
    }

    private void addEllipseInRect(FloatRect rect) {
        addEllipse(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public Byte[] getPathTypes() {
        return ensurePathTypes().toArray(new Byte[0]);
    }

    /**
     * On an empty path nothing is flagged, but the next point still starts a new figure.
     */
    public void closeFigure() {
        if (getPointCount() > 0) {
            markClosePoint(getPointCount() - 1);
        }
        startFigure();
    }

    /**
     * Converts each stored point to a Point2D; when no point list exists yet, returns a new empty
     * list.
     */
    public java.util.List<Point2D> toPoint2DList() {
        if (this.points == null) {
            return new List<>();
        }
        List<Point2D> result = new List<>();
        for (int i = 0; i < this.points.size(); i++) {
            result.addItem(FloatPoint.toPoint2D((FloatPoint) this.points.get_Item(i)));
        }
        return result;
    }

    /**
     * Returns the live type list itself, creating it if needed, so changes made through it alter
     * this path's types.
     */
    public java.util.List<Byte> getPathTypeList() {
        return ensurePathTypes();
    }

    /**
     * Makes one closed figure: the first point is type 0, the rest are type 1 and the last is
     * flagged. An empty array adds no points, though closeFigure then flags the path's existing
     * last point, if any.
     */
    private void addPolygonPoints(FloatPoint[] pts) {
        List<Float> points2 = new List<>(pts.length * 2);
        startFigure();
        for (FloatPoint pt : pts) {
            points2.add(Float.valueOf(pt.getX()));
            points2.add(Float.valueOf(pt.getY()));
        }
        addPointsOfType(points2, 1);
        closeFigure();
    }

    public void addPolygon(Point2D[] points) {
        addPolygonPoints(FloatPoint.fromPoint2DArray(points));
    }

    /**
     * Appends rather than replaces; both arrays must be non-null and equal in length.
     */
    public void setPathData(Point2D[] pathPoints, Byte[] pathTypes) {
        setPointsAndTypes(FloatPoint.fromPoint2DArray(pathPoints), pathTypes);
    }

    public PdfPath(PdfBrush brush) {
        super(brush);
        this.pathTypes = null;
        this.startNewFigure = true;
        this.fillMode = PdfFillMode.Winding;
    }

    public void addLine(double x1, double y1, double x2, double y2) {
        addLineCoords((float) x1, (float) y1, (float) x2, (float) y2);
    }

    public Rectangle2D getPathBounds() {
        return FloatRect.toRectangle2D(computeCurveBounds());
    }

    /**
     * Gets the arc as Bezier pieces for the ellipse box from (x,y) to (x+width,y+height) and
     * pushes each piece as type 3 points, clearing the reused list before each piece. Each piece's
     * first pair goes through appendPoints, so it opens the figure when one is pending, or is
     * stored as type 1 when it equals the previous end.
     */
    public void addArcCoords(float x, float y, float width, float height, float startAngle, float sweepAngle) {
        List<Float[]> c = PdfCanvas.getBezierArcPoints(x, y, x + width, y + height, startAngle, sweepAngle);
        List<Float> floats = new List<>(8);
        for (int i = 0; i < c.size(); i++) {
            Float[] pts = c.get_Item(i);
            floats.clear();
            floats.addRange(pts);
            addPointsOfType(floats, 3);
        }
    }

    private PdfPath(FloatPoint[] pathPoints, Byte[] pathTypes2) {
        this.pathTypes = null;
        this.startNewFigure = true;
        this.fillMode = PdfFillMode.Winding;
        setPointsAndTypes(pathPoints, pathTypes2);
    }

    public void addPie(Rectangle2D rectangle, float startAngle, float sweepAngle) {
        addPieInRect(FloatRect.fromRectangle2D(rectangle), startAngle, sweepAngle);
    }

    public void addRectangle(Rectangle2D rectangle) {
        addRectangleInRect(FloatRect.fromRectangle2D(rectangle));
    }

    public PdfPath(PdfPen pen) {
        super(pen);
        this.pathTypes = null;
        this.startNewFigure = true;
        this.fillMode = PdfFillMode.Winding;
    }

    public PdfPath() {
        this.pathTypes = null;
        this.startNewFigure = true;
        this.fillMode = PdfFillMode.Winding;
    }

    private void addPointsOfType(List<Float> pathPoints, int type) {
        appendPoints(pathPoints, type, 0, pathPoints.size());
    }

    private List<Byte> ensurePathTypes() {
        if (this.pathTypes == null) {
            this.pathTypes = new List<>();
        }
        return this.pathTypes;
    }

    private void addRectangleInRect(FloatRect rect) {
        addRectangle(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    /**
     * Checks both arrays before touching either list, so a failure leaves the path unchanged;
     * entries are appended after any existing ones, and the type bytes are copied as given without
     * checks.
     */
    private void setPointsAndTypes(FloatPoint[] pathPoints, Byte[] pathTypes2) {
        boolean isNull = pathPoints == null;
        if (isNull) {
            throw new NullPointerException(ChunkBuffer.decodeXor(""));
        }
        boolean isNull2 = pathTypes2 == null;
        if (isNull2) {
            throw new NullPointerException(TextUtil.text(""));
        }
        boolean isValid = pathPoints.length == pathTypes2.length;
        if (!isValid) {
            throw new IllegalArgumentException(ChunkBuffer.decodeXor(""));
        }
        ensurePoints().addRange(pathPoints);
        ensurePathTypes().addRange(pathTypes2);
    }
}
