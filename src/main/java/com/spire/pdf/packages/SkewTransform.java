/*
 * Stores skew angles in degrees for both axes and converts them into an affine matrix.
 */
package com.spire.pdf.packages;

public class SkewTransform extends SizeBase {
    private float yAxis;
    private float xAxis;

    public float getYAxis() {
        return yAxis;
    }

    public SkewTransform(float dx, float dy) {
        setXAxis(dx);
        setYAxis(dy);
    }

    public void setXAxis(float xAxis) {
        this.xAxis = xAxis;
    }

    @Override
    public AffineMatrix2 toMatrix() {
        AffineMatrix2 matrix = new AffineMatrix2();
        // Degrees become radians, and their tangents become the shear factors; for example, 45
        // degrees gives tan(π/4) = 1, so each unit along one axis shifts one unit along the other.
        matrix.setSkew((float) Math.tan(getXAxis() / 180 * Math.PI), (float) Math.tan(getYAxis() / 180 * Math.PI));
        return matrix;
    }

    public void setYAxis(float yAxis) {
        this.yAxis = yAxis;
    }

    public float getXAxis() {
        return xAxis;
    }
}
