/*
 * A mutable point of two float coordinates, read and changed through getters and setters; the
 * no-argument constructor leaves both at zero.
 */
package com.spire.pdf.packages;

/**
 * A point with float coordinates.
 */
public class Point2F {

    private float x;
    private float y;

    public Point2F() {
    }

    public Point2F(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float value) {
        x = value;
    }

    public float getY() {
        return y;
    }

    public void setY(float value) {
        y = value;
    }
}
