package com.spire.pdf.packages;

/**
 * The close of a glyph outline's subpath in device space: the point it closes at, the start of the
 * subpath (the last TransformOperator). The charstring closepath adds one (PathOperators), and
 * PathPainter2 paints it; ClipOperator is the CSS clip token list.
 */
public class ClipOperatorPoint
{
	/**
	 * Immutable once made.
	 */
	private final double x;
	private final double y;

	public ClipOperatorPoint(double x, double y)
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
