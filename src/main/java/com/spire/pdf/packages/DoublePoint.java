/*
 * Holds a mutable pair of double coordinates behind the PointAccessor type; the constructor and
 * setters write the x and y fields the getters read, and the no-argument constructor leaves both
 * at 0.0.
 */
package com.spire.pdf.packages;

/**
 * {@link #DoublePoint} class provides co-ordinate for double points
 */
public class DoublePoint implements PointAccessor {
	private double xCoord ;
	private  double yCoord;
	
    public DoublePoint(double x, double y) {
        this.x = x;
        this.y = y;
    }
	

    public double getY() {
        return y;
    }

    public double getX() {
        return x;
    }


    private double x;

    private double y;

    public DoublePoint() {
    }

    public void setX(double value) {
        x = value;
    }

    public void setY(double value) {
        y = value;
    }
}
