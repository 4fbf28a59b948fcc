package com.spire.pdf.packages;

/**
 * A straight line segment of a glyph outline in device space: the end point of the line (the
 * start is the current point where it is added). The charstring line operators (rlineto,
 * hlineto, vlineto) add one after moving the current point by their operands.
 */
public class TransformOperator
{
	/**
	 * Absolute device coordinates, not the relative operands that produced them.
	 */
	private final double x;
	private final double y;

	public TransformOperator(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public double getX()
	{
		return x;
	}

	public double getY()
	{
		return y;
	}
}
