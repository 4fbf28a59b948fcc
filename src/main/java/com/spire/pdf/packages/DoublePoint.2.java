package com.spire.pdf.packages;

public class DoublePoint {
    private double x;
    private double y;

    public DoublePoint() {
    }

    public double getX() {
        return x;
    }

    public void setX(double value) {
        x = value;
    }

    public double getY() {
        return y;
    }

    public void setY(double value) {
        y = value;
    }

    public DoublePoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
