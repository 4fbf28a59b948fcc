package com.spire.pdf.packages;

/**
 * Maps the points of a rectangle onto a quadrilateral by bilinear interpolation (a path's warp):
 * the rectangle's left top, right top, right bottom and left bottom corners go to the four
 * corners given, in that order.
 */
public final class QuadMapper {
    private final float left;
    private final float top;
    private final float width;
    private final float height;
    private final float[] corners;

    /**
     * @param corners the quadrilateral's corners as x, y pairs: where the left top, right top,
     *                right bottom and left bottom corners of the rectangle go
     */
    public QuadMapper(float left, float top, float right, float bottom, float[] corners) {
        this.left = left;
        this.top = top;
        this.width = right - left;
        this.height = bottom - top;
        this.corners = corners;
    }

    public FloatPoint map(FloatPoint point) {
        float u = width == 0f ? 0f : (point.getX() - left) / width;
        float v = height == 0f ? 0f : (point.getY() - top) / height;
        float x = (1 - u) * (1 - v) * corners[0] + u * (1 - v) * corners[2] + u * v * corners[4] + (1 - u) * v * corners[6];
        float y = (1 - u) * (1 - v) * corners[1] + u * (1 - v) * corners[3] + u * v * corners[5] + (1 - u) * v * corners[7];
        return new FloatPoint(x, y);
    }
}
