/*
 * Computes three points at the end of a stroked segment from one pair of parallel edge points and
 * sends them to the painter. The middle point lies half the stroke width beyond the edge's end
 * point, along the edge direction, and the start and end points sit on either side of that end
 * point, along the perpendicular. buildArc must run before appendToPath, because appendToPath
 * reads the points that buildArc stores. The reversed flag selects the second edge pair, skips
 * connect and reverses the order in which the points are emitted.
 */
package com.spire.pdf.packages;

public class ArcPathBuilder extends PathSegmentBuilder {

    private boolean reversed;
    private FloatPoint startPoint;

    private FloatPoint endPoint;
    private FloatPoint midPoint;

    public ArcPathBuilder(boolean reversed, float lineWidth, PathPainter4 painter,
                          FloatPoint start, FloatPoint end, FloatPoint parallelStart, FloatPoint parallelEnd) {
        super(lineWidth, painter, start, end, parallelStart, parallelEnd);
        this.reversed = reversed;
    }

    /**
     * Computes the start, middle and end points; unless reversed, also connects start and end.
     */
    @Override
    public void buildArc() {
        if (reversed) {
            computeArcPoints(secondFrom, secondTo);
        } else {
            computeArcPoints(firstFrom, firstTo);
            connect(startPoint, endPoint);
        }
    }

    @Override
    public void finish() {
        // empty body
    }

    /**
     * Turns the edge direction into absolute unit components. It then steps past parallelEnd by
     * half the stroke width to get the middle point, comes back to parallelEnd and offsets both
     * ways along the perpendicular.
     */
    private void computeArcPoints(FloatPoint parallelStart, FloatPoint parallelEnd) {
        float lineWidthHalf = strokeWidth / 2;
        float yOffset = Math.abs(parallelStart.getY() - parallelEnd.getY());
        float xOffset = Math.abs(parallelStart.getX() - parallelEnd.getX());
        float sinXOffset = xOffset;
        float length = (float) Math.sqrt(xOffset * xOffset + yOffset * yOffset);
        float cosYOffset = yOffset / length;
        sinXOffset /= length;

        float dy = lineWidthHalf * cosYOffset;
        float dx = lineWidthHalf * sinXOffset;
        // Example: with parallelStart (0,0), parallelEnd (4,0) and strokeWidth 2, the unit
        // components are x 1 and y 0, so dx is 1, dy is 0 and the middle point is (5,0).
        float middleX = (parallelStart.getX() < parallelEnd.getX() ? parallelEnd.getX() + dx : parallelEnd.getX() - dx);
        float middleY = (parallelStart.getY() < parallelEnd.getY() ? parallelEnd.getY() + dy : parallelEnd.getY() - dy);

        // Subtracts the same offset that was just added, so (startX, startY) always equals
        // parallelEnd and endOffset is (±dx, ±dy).
        float startX = (parallelStart.getX() < parallelEnd.getX() ? middleX - dx : middleX + dx);
        float startY = (parallelStart.getY() < parallelEnd.getY() ? middleY - dy : middleY + dy);
        FloatPoint endOffset = new FloatPoint(middleX - startX, middleY - startY);

        FloatPoint normal;
        //Direction perpendicular to endOffset.
        if (endOffset.getY() == 0) { //Avoid divide by zero.
            // endOffset has no y part here, so the normal points straight along y.
            normal = new FloatPoint(-endOffset.getY() / endOffset.getX(), 1);
        } else {
            normal = new FloatPoint(1, -endOffset.getX() / endOffset.getY());
        }
        FloatPoint origin = scaleToLength(normal, strokeWidth / 2);
        float absX = Math.abs(origin.getX());
        float absY = Math.abs(origin.getY());
        //Place the start and end points on either side of (startX, startY), depending on the direction of endOffset.
        if (endOffset.getX() > 0) {
            if (endOffset.getY() > 0) {
                startPoint = new FloatPoint(startX - absX, startY + absY);
                endPoint = new FloatPoint(startX + absX, startY - absY);
            } else {
                startPoint = new FloatPoint(startX + absX, startY + absY);
                endPoint = new FloatPoint(startX - absX, startY - absY);
            }
        } else {
            if (endOffset.getY() > 0) {
                startPoint = new FloatPoint(startX - absX, startY - absY);
                endPoint = new FloatPoint(startX + absX, startY + absY);
            } else {
                startPoint = new FloatPoint(startX + absX, startY - absY);
                endPoint = new FloatPoint(startX - absX, startY + absY);
            }

        }
        midPoint = new FloatPoint(middleX, middleY);
    }

    @Override
    public void appendToPath() {
        // Both branches emit the same three points, with the middle one second: end to start when
        // reversed, start to end otherwise.
        if (reversed) {
            painter.quadTo(endPoint.getX(), endPoint.getY());
            painter.relativeLineTo(midPoint.getX(), midPoint.getY());
            painter.relativeLineTo(startPoint.getX(), startPoint.getY());
        } else {
            painter.quadTo(startPoint.getX(), startPoint.getY());
            painter.relativeLineTo(midPoint.getX(), midPoint.getY());
            painter.relativeLineTo(endPoint.getX(), endPoint.getY());
        }
    }

}
