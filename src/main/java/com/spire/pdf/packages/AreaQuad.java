package com.spire.pdf.packages;

/**
 * One face of a 3-D area between two neighbouring points: its four corners in order (the back
 * and front of the first point, then the front and back of the second), as a polygon.
 */
public class AreaQuad {
    /**
     * Final: the corners are fixed once built.
     */
    private final FloatPoint first;
    private final FloatPoint second;
    private final FloatPoint third;
    private final FloatPoint fourth;

    public AreaQuad(FloatPoint first, FloatPoint second, FloatPoint third, FloatPoint fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public FloatPoint getFirst() {
        return first;
    }

    public FloatPoint getSecond() {
        return second;
    }

    public FloatPoint getThird() {
        return third;
    }

    public FloatPoint getFourth() {
        return fourth;
    }

    /** The corners in order. */
    public FloatPoint[] toPoints() {
        // A new array each call; reordering the corners would make the polygon cross itself.
        return new FloatPoint[] { first, second, third, fourth };
    }
}
