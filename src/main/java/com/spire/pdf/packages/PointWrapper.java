/*
 * Adapts a float point to the point-provider interface, returning its coordinates and the wrapped
 * point itself; both constructors store the given coordinates as a new float point.
 */
package com.spire.pdf.packages;

public class PointWrapper implements PointProvider {
    private FloatPoint point;

    @Override
    public float getX() {
        return this.point.getX();
    }

    @Override
    public float getY() {
        return this.point.getY();
    }

    @Override
    public Object getPointObject() {
        return this.point;
    }

    public PointWrapper(float x, float y) {
        this.point = new FloatPoint(x, y);
    }

    public PointWrapper(int x, int y) {
        this.point = new FloatPoint(x, y);
    }
}
