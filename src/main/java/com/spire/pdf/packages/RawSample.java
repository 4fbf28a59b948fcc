package com.spire.pdf.packages;

/**
 * One raw sample value, handed to a ValueWriter to be written in its output form.
 */
public class RawSample
{
	private final int intValue;

	public RawSample(int intValue)
	{
	    this.intValue = intValue;
	}

	public int getIntValue()
	{
	    return intValue;
	}
}
