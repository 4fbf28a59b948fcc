package com.spire.pdf.packages;

public class RenderSettings
{
	private int pageCount;

	private double zoom;

	/**
	 * NaN marks the width as not set; callers have to test it with Double.isNaN, because NaN never
	 * compares equal to anything.
	 */
	private double width = Double.NaN;
  
	private double height = Double.NaN;

	public double getWidth()
	{
		return width;
	}

	public void setWidth(double value)
	{
		width = value;
	}
	
	public double getHeight()
	{
		return height;
	}

	public void setHeight(double value)
	{
		height = value;
	}

	public int getPageCount()
	{
		return pageCount;
	}
	
	/**
	 * A page count of 1 is the default. setPageCount accepts any value, including zero and
	 * negative numbers.
	 */
	public RenderSettings()
	{
		pageCount = 1;
	}


	public double getZoom()
	{
		return zoom;
	}

	/**
	 * Values outside 2.0 to 1000.0 are silently ignored, and the previous zoom is kept. Until a
	 * valid value is set, zoom stays at 0.0, which this setter itself would never accept.
	 */
	public void setZoom(double value)
	{
		if (value >= 2.0 && value <= 1000.0)
		{
			zoom = value;
		}
	}

	public void setPageCount(int value)
	{
		pageCount = value;
	}

}
