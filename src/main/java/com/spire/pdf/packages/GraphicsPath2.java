/*
 * Builds a vector path by recording lines, cubic curves and rectangle edges into a PdfPath2 while
 * tracking a current point that each drawing call starts from and then moves to. A closed flag
 * starts true, is cleared by lineTo and curveTo, and is combined across merged subpaths. The
 * closing state is a separate setting that maps onto the path's fill mode. Transforms move both
 * the recorded points and the current point, and copy returns a deep clone.
 */
package com.spire.pdf.packages;

public class GraphicsPath2 implements PdfGraphics3 {

    /**
     * Starts true, so an empty path reports its last segment as closed; close() does not change
     * it.
     */
    private boolean closed = true;

    private PdfPath2 path;

    private FloatPoint currentPoint;

    @Override
    public boolean isLastSegmentClosed() {
        return closed;
    }

    @Override
    public void moveTo(float x, float y) {
        currentPoint.setX(x);
        currentPoint.setY(y);
    }

    @Override
    public float getCurrentX() {
        return currentPoint.getX();
    }

    @Override
    public float getCurrentY() {
        return currentPoint.getY();
    }

    @Override
    public Object getPathData() {
        return path;
    }

    public void setPathData(Object value) {
        path = (PdfPath2) value;
    }

    @Override
    public PdfGraphics3 copy() {
        // The private constructor takes the cloned PdfPath2 directly instead of allocating an
        // empty one; the closed flag is copied afterwards because no constructor sets it.
        GraphicsPath2 result = new GraphicsPath2((PdfPath2) path.deepClone(), getCurrentX(), getCurrentY());
        result.closed = closed;
        return result;
    }

    @Override
    public void transform(PathGeometry2 matrix) {
        // A null matrix leaves both the path and the current point untouched.
        if (matrix == null)
            return;

        path.transformWith((AffineMatrix2) matrix.getMatrix());

        // The current point is transformed separately so the next segment starts where the
        // transformed path now ends.
        float x = currentPoint.getX();
        float y = currentPoint.getY();
        // the matrix writes the transformed current point into these one-element arrays
        float[] transformedX = {0.0F};
        float[] transformedY = {0.0F};
        matrix.transformVectors(x, y, transformedX, transformedY);
        currentPoint.setX(transformedX[0]);
        currentPoint.setY(transformedY[0]);
    }

    @Override
    public PdfPaint toPaint() {
        FloatRect bounds = path.getBounds();
        return GraphicsFactory.createRectangle(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight(), PaintMode.FILL);
    }

    @Override
    public boolean isEmpty() {
        if (path.getPointCount() == 0) {
            return true;
        } else return false;
    }

    @Override
    public void addPath(PdfGraphics3 subpath) {
        PdfGraphics3 other;
        // An empty receiver adopts the subpath's closed flag outright; otherwise the result is
        // closed only if both were, e.g. true & false gives false.
        if (path.getPointCount() == 0) {
            other = subpath;
            closed = subpath.isLastSegmentClosed();
        } else {
            closed &= subpath.isLastSegmentClosed();
            other = subpath;
        }
        PdfPath2 otherPath;
        // A subpath with no points is not appended, but it has still changed the closed flag
        // above.
        if ((otherPath = (PdfPath2) other.getPathData()).getPointCount() > 0)
            path.appendPath(otherPath, false);
    }

    @Override
    public void lineTo(float x, float y) {
        path.addLine(getCurrentX(), getCurrentY(), x, y);
        currentPoint.setX(x);
        currentPoint.setY(y);
        closed = false;
    }

    @Override
    public void appendRect(float x, float y, float width, float height) {
        if (path.getPointCount() == 0) {
            closed = true;
        }
        // Edges run from the current point to the top-right corner, down the right side and across
        // the bottom, leaving the current point at the bottom-left corner (x, y + height).
        path.addLine(getCurrentX(), getCurrentY(), x + width, y);
        path.addLine(x + width, y, x + width, y + height);
        path.addLine(x + width, y + height, x, y + height);
        currentPoint.setX(x);
        currentPoint.setY(y + height);
    }

    @Override
    public void addQuadTo(float x1, float y1, float x3, float y3) {
        // The first point becomes the first control point and the end point doubles as the second,
        // e.g. (1,2),(5,6) gives curveTo(1,2,5,6,5,6).
        curveTo(x1, y1, x3, y3, x3, y3);
    }

    @Override
    public void quadTo(float x2, float y2, float x3, float y3) {
        // The current point serves as the first control point.
        curveTo(getCurrentX(), getCurrentY(), x2, y2, x3, y3);
    }

    @Override
    public void curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.addCubicCurve(getCurrentX(), getCurrentY(), x1, y1, x2, y2, x3, y3);
        currentPoint.setX(x3);
        currentPoint.setY(y3);
        closed = false;
    }

    @Override
    public void close() {
        path.closeFigure();
    }

    @Override
    public ClosingState getClosingState() {
        // Fill mode 0 maps to OPEN and 1 to CLOSED; any other mode throws.
        switch (path.getFillMode()) {
            case 0:
                return ClosingState.OPEN;
            case 1:
                return ClosingState.CLOSED;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void setClosingState(ClosingState value) {
        switch (value) {
            case CLOSED:
                path.setFillMode(1);
                break;
            case OPEN:
                path.setFillMode(0);
                break;
            default:
                throw new IllegalArgumentException(ExceptionMessages3.formatMessage(""));
        }
    }

    @Override
    public boolean contains(float x, float y) {
        return path.containsAt(x, y);
    }

    public GraphicsPath2() {
        path = new PdfPath2();
        currentPoint = new FloatPoint();
    }

    public GraphicsPath2(float x, float y) {
        this();
        {
            // Replaces the point created by this() so drawing starts at (x, y).
            currentPoint = new FloatPoint(x, y);
        }
    }

    private GraphicsPath2(PdfPath2 pathData, float x, float y) {
        {
            path = pathData;
            currentPoint = new FloatPoint(x, y);
        }
    }
}
