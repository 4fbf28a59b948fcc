/*
 * Extends ShapeElement with a start angle and a sweep angle. Each constructor passes bounds, and
 * optionally pen and brush, to the matching ShapeElement constructor and then stores both angles,
 * while the no-argument constructor leaves them at 0.
 */
package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfBrush;
import com.spire.pdf.graphics.PdfPen;

public abstract class ArcShape2 extends ShapeElement
{
	/**
	 * Stored as given with no range check, so negative values or values past a full turn are kept
	 * unchanged.
	 */
	private float startAngle = 0;

	public void setStartAngle(float value)
	{
		this.startAngle = value;
	}

	public float getStartAngle()
	{
		return this.startAngle;
	}
	private float sweepAngle = 0;

	public void setSweepAngle(float value)
	{
		this.sweepAngle = value;
	}

	public ArcShape2(FloatRect bounds, float startAngle, float sweepAngle)
	{
		super(bounds);
		this.startAngle = startAngle;
		this.sweepAngle = sweepAngle;
	}

	public float getSweepAngle()
	{
		return this.sweepAngle;
	}

	public ArcShape2(PdfPen pen, PdfBrush brush, FloatRect bounds, float startAngle, float sweepAngle)
	{
		super(pen, brush, bounds);
		this.startAngle = startAngle;
		this.sweepAngle = sweepAngle;
	}

	public ArcShape2(float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		super(x, y, width, height);
		this.startAngle = startAngle;
		this.sweepAngle = sweepAngle;
	}

	public ArcShape2(PdfPen pen, PdfBrush brush, float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		super(pen, brush, x, y, width, height);
		this.startAngle = startAngle;
		this.sweepAngle = sweepAngle;
	}

	public ArcShape2()
	{
		super();
	}
}
