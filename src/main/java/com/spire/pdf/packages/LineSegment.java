package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.rendering.hinting.HintCollection;

/**
 * A straight line from the current point of a glyph outline to the given point, with the hints
 * that the rasterizer aligns it by.
 */
public class LineSegment implements HintedShape
{
	private double x;
	private double y;
	private HintCollection hints;

	/**
 	* Initializes a line-to segment.
 	* @param x The X coordinate of the end point
 	* @param y The Y coordinate of the end point
 	*/
	public LineSegment(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public double getX()
	{
		return x;
	}

	public void setX(double value)
	{
		x = value;
	}

	public double getY()
	{
		return y;
	}

	public void setY(double value)
	{
		y = value;
	}

	@Override
	public HintCollection getHints()
	{
		return hints;
	}

	@Override
	public void setHints(HintCollection value)
	{
		hints = value;
	}

	@Override
	public HintedShape copy()
	{
		// deepClone copies only the end point, so the copy starts with no hints.
		return (LineSegment) deepClone();
	}

	@Override
	public Object deepClone()
	{
		return new LineSegment(x, y);
	}

	@Override
	public void setOffset(double dx, double dy)
	{
		// Only the end point moves, since the start is the outline's current point and is not held
		// here.
		x += dx;
		y += dy;
	}

	@Override
	public void setBrush(TransformMatrix mtx)
	{
		double[] xa = new double[]{x};
		double[] ya = new double[]{y};
		// transform writes its result into the one-element arrays, which serve as out-parameters.
		mtx.transform(x, y, xa, ya);
		x = xa[0];
		y = ya[0];
	}
}
