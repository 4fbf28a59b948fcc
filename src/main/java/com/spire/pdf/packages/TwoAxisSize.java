/*
 * Stores horizontal and vertical scale factors and turns them into a scaling matrix. The
 * one-argument constructor uses the same factor on both axes.
 */
package com.spire.pdf.packages;

public class TwoAxisSize extends SizeBase {
    private float xAxis;
    private float yAxis;

    public TwoAxisSize(float xAxis) {
        this(xAxis, xAxis);
    }

    public TwoAxisSize(float xAxis, float yAxis) {
        this.xAxis = xAxis;
        this.yAxis = yAxis;
    }

    @Override
    public AffineMatrix2 toMatrix() {
        // A new matrix is built from the current factors on each call, so later setter calls do
        // not change matrices already returned.
        AffineMatrix2 transform = new AffineMatrix2();
        transform.setScale(getXAxis(), getYAxis());
        return transform;
    }

    public float getYAxis() {
        return yAxis;
    }

    public void setYAxis(float value) {
        yAxis = value;
    }

    public float getXAxis() {
        return xAxis;
    }

    public void setXAxis(float value) {
        xAxis = value;
    }
}
