package com.spire.pdf.packages;

/**
 * One dash stop of a custom line dash (the ds element): the dash's length (width) and the gap
 * after it (height), each as a fraction of the line width.
 */
public class ScaledFractionPair
{
	/**
	 * Both start as new values, so the getters return null only after a setter was given null.
	 */
	private ScaledFraction width = new ScaledFraction();
	private ScaledFraction height = new ScaledFraction();

	public ScaledFraction getWidth()
	{
		return this.width;
	}

	public void setWidth(ScaledFraction value)
	{
		this.width = value;
	}

	public ScaledFraction getHeight()
	{
		return this.height;
	}

	public void setHeight(ScaledFraction value)
	{
		this.height = value;
	}
}
