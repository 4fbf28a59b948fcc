/*
 * Mutable holder for plot scaling settings: minimum, maximum, mean and ratio as doubles, plus
 * scale, start index, point count and thickness as integers that default to 1. isValid looks only
 * at the four doubles.
 */
package com.spire.pdf.packages;

public class PlotScale
{
	private int scaleX = 1;
	private int scaleY = 1;
	private int startIndex = 1;
	private int pointCount = 1;
	private int thickness = 1;
	private double minimum;
	private double maximum;
	private double mean;
	private double ratio;

	public int getStartIndex()
	{
		return this.startIndex;
	}

	public void setMinimum(double value)
	{
		this.minimum = value;
	}

	public void setRatio(double value)
	{
		this.ratio = value;
	}

	public void setScaleX(int value)
	{
		this.scaleX = value;
	}

	public void setThickness(int value)
	{
		this.thickness = value;
	}

	public double getRatio()
	{
		return this.ratio;
	}

	public int getThickness()
	{
		return this.thickness;
	}

	public int getScaleX()
	{
		return this.scaleX;
	}

	public void setScaleY(int value)
	{
		this.scaleY = value;
	}

	public double getMean()
	{
		return this.mean;
	}

	public double getMaximum()
	{
		return this.maximum;
	}

	/**
	 * True only when mean, maximum, ratio and minimum all pass MathUtil3.isZero; the integer
	 * fields take no part, so changing the scale or thickness never changes the result.
	 */
	public boolean isValid()
	{
		return (MathUtil3.isZero(getMean())) && (MathUtil3.isZero(getMaximum()))
				&& (MathUtil3.isZero(getRatio())) && (MathUtil3.isZero(getMinimum()));
	}

	public void setMaximum(double value)
	{
		this.maximum = value;
	}

	public int getScaleY()
	{
		return this.scaleY;
	}

	public double getMinimum()
	{
		return this.minimum;
	}

	public void setStartIndex(int value)
	{
		this.startIndex = value;
	}

	public void setPointCount(int value)
	{
		this.pointCount = value;
	}

	public void setMean(double value)
	{
		this.mean = value;
	}

	public int getPointCount()
	{
		return this.pointCount;
	}
}
