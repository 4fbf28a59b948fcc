package com.spire.pdf.packages;

/**
 * A quadratic Bezier curve: a start point, one control point and an end point.
 */
public final class QuadraticCurve
{
    public FloatPoint getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(FloatPoint value) {
        this.startPoint = (FloatPoint)value.clone();
    }

    private FloatPoint startPoint;

    public FloatPoint getControlPoint() {
        return controlPoint;
    }

    public void setControlPoint(FloatPoint value) {
        this.controlPoint = (FloatPoint)value.clone();
    }

    private FloatPoint controlPoint;

    public FloatPoint getEndPoint() {
        return endPoint;
    }

    public void setEndPoint(FloatPoint value) {
        this.endPoint = (FloatPoint)value.clone();
    }

    private FloatPoint endPoint;
}
