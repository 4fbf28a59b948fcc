package com.spire.pdf.packages;

/**
 * One end face of a 3-D bar: the quadrilateral of its four corners in drawing order, lying
 * across the bar at one position on the value axis, and the face's ratio along the bar that the
 * renderer works out for shading.
 */
public class BarFace {
    private final FloatPoint cornerA;
    private final FloatPoint cornerB;
    private final FloatPoint cornerC;
    private final FloatPoint cornerD;
    /**
     * Stays 0 until setRatio is called; this class never works it out.
     */
    private float ratio;

    public BarFace(FloatPoint cornerA, FloatPoint cornerB, FloatPoint cornerC, FloatPoint cornerD) {
        this.cornerA = cornerA;
        this.cornerB = cornerB;
        this.cornerC = cornerC;
        this.cornerD = cornerD;
    }

    public FloatPoint getCornerA() {
        return cornerA;
    }

    public FloatPoint getCornerB() {
        return cornerB;
    }

    public FloatPoint getCornerC() {
        return cornerC;
    }

    public FloatPoint getCornerD() {
        return cornerD;
    }

    /** A point of the face; all its corners share the value-axis coordinate. */
    public FloatPoint getRefPoint() {
        return cornerA;
    }

    public float getRatio() {
        return ratio;
    }

    public void setRatio(float value) {
        ratio = value;
    }

    public FloatPoint[] getFacePoints() {
        // A new array on each call, so changing it leaves the face as it is; the points themselves
        // are shared.
        return new FloatPoint[]{cornerA, cornerB, cornerC, cornerD};
    }

    /** The smallest rectangle holding the four corners. */
    public FloatRect getBounds() {
        float minX = Math.min(Math.min(cornerA.getX(), cornerB.getX()), Math.min(cornerC.getX(), cornerD.getX()));
        float minY = Math.min(Math.min(cornerA.getY(), cornerB.getY()), Math.min(cornerC.getY(), cornerD.getY()));
        float maxX = Math.max(Math.max(cornerA.getX(), cornerB.getX()), Math.max(cornerC.getX(), cornerD.getX()));
        float maxY = Math.max(Math.max(cornerA.getY(), cornerB.getY()), Math.max(cornerC.getY(), cornerD.getY()));
        // Width and height are never negative. They are 0 when all corners share that coordinate.
        return new FloatRect(minX, minY, maxX - minX, maxY - minY);
    }
}
