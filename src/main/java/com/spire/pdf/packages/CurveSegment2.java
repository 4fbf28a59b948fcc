package com.spire.pdf.packages;

/**
 * A cubic Bezier segment of a glyph outline in device space: two control points and the end
 * point (the start is the current point where it is added).
 */
public class CurveSegment2
{
	private final double x1;
	private final double y1;
	private final double x2;
	private final double y2;
	private final double x3;
	private final double y3;

	/**
	 * x1,y1 is the first control point, x2,y2 the second, and x3,y3 the end point.
	 */
	public CurveSegment2(double x1, double y1, double x2, double y2, double x3, double y3)
	{
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.x3 = x3;
		this.y3 = y3;
	}

	public double getX1()
	{
		return x1;
	}

	public double getY1()
	{
		return y1;
	}

	public double getX2()
	{
		return x2;
	}

	public double getY2()
	{
		return y2;
	}

	public double getX3()
	{
		return x3;
	}

	public double getY3()
	{
		return y3;
	}
}
