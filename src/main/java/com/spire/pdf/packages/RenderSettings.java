package com.spire.pdf.packages;

/**
 * The scaling of a chart axis (scaling): its orientation, its fixed minimum and maximum, and the
 * base of a logarithmic scale.
 */
public class RenderSettings
{
	private int pageCount;

	private double logBase;

	/**
	 * NaN marks the minimum as not set; callers have to test it with Double.isNaN, because NaN never
	 * compares equal to anything.
	 */
	private double minimum = Double.NaN;
  
	private double maximum = Double.NaN;

	public double getMinimum()
	{
		return minimum;
	}

	public void setMinimum(double value)
	{
		minimum = value;
	}
	
	public double getMaximum()
	{
		return maximum;
	}

	public void setMaximum(double value)
	{
		maximum = value;
	}

	/** The orientation, the value the orientation lookup gives; 1 by default. */
	public int getPageCount()
	{
		return pageCount;
	}
	
	/**
	 * A page count of 1 is the default. setOrientation accepts any value, including zero and
	 * negative numbers.
	 */
	public RenderSettings()
	{
		pageCount = 1;
	}


	public double getLogBase()
	{
		return logBase;
	}

	/**
	 * Values outside 2.0 to 1000.0 are silently ignored, and the previous base is kept. Until a
	 * valid value is set, the base stays at 0.0, which this setter itself would never accept.
	 */
	public void setLogBase(double value)
	{
		if (value >= 2.0 && value <= 1000.0)
		{
			logBase = value;
		}
	}

	public void setOrientation(int value)
	{
		pageCount = value;
	}

}
