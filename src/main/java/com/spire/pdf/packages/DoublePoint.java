package com.spire.pdf.packages;

/**
 * {@link #DoublePoint} class provides co-ordinate for double points
 */
public class DoublePoint implements PointAccessor {
	private double xCoord ;
	private  double yCoord;
	
	/**
	 * Initialize a new instance of the point
	 * @param x The X co-ordinate of the point
	 * @param y The Y co-ordinate of the point
	 */
	public DoublePoint(double x, double y){
		xCoord = x;
		yCoord = y;
	}
	

	public double getY() {
		return yCoord;
	}

	public double getX() {
		return xCoord;
	}

}
