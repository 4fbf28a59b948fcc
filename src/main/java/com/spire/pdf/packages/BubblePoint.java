package com.spire.pdf.packages;

/** A drawn bubble of a bubble series: its centre and its diameter, which its data label is placed by. */
public class BubblePoint {
    private final FloatPoint center;
    private final float diameter;

    public BubblePoint(FloatPoint center, float diameter) {
        this.center = center;
        this.diameter = diameter;
    }

    public FloatPoint getCenter() {
        return center;
    }

    public float getDiameter() {
        return diameter;
    }
}
